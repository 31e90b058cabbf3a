/*
 * Stand-in for the native library libeeSpaceDrive (the maker's, cannot be had): exports the one
 * function that DriveNativeUtils declares, answering this stand-in's own Drive key.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_bytedance_ee_bear_drive_DriveNativeUtils_getDriveKey(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, "stand-in-drive-key");
}
