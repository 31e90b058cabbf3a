/*
 * Carries the parameters of the image upload bridge call as a plain bean. They cover the file's
 * url, the upload type, the document and drive tokens, the origin, a uuid array, multipart fields,
 * the object type, and the mount node and point. Each value is read and written through its own
 * getter and setter, and the int fields read 0 until they are set.
 */
package com.bytedance.ee.bear.document.offline.file;

import com.bytedance.ee.util.io.NonProguard;

import java.util.Arrays;
import java.util.Map;

/**
 * JSON parameters of the image upload bridge call; the field names are the JSON keys.
 */
public class FileUploadModel implements NonProguard {
    /**
     * Renaming this field to camelCase would change the key it is bound from.
     */
    private String file_url;
    private int uploadType;
    private String token;
    private String from;
    private String[] uuids;
    private Map<String, String> multiparts;
    private String driveToken;
    private int objType;
    private String mountNodeToken;
    private String mountPoint;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String[] getUuids() {
        return uuids;
    }

    public void setUuids(String[] uuids) {
        this.uuids = uuids;
    }

    public Map<String, String> getMultiparts() {
        return multiparts;
    }

    public void setMultiparts(Map<String, String> multiparts) {
        this.multiparts = multiparts;
    }

    public String getDriveToken() {
        return driveToken;
    }

    public void setDriveToken(String driveToken) {
        this.driveToken = driveToken;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public String getMountNodeToken() {
        return mountNodeToken;
    }

    public void setMountNodeToken(String mountNodeToken) {
        this.mountNodeToken = mountNodeToken;
    }

    public String getMountPoint() {
        return mountPoint;
    }

    public void setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    @Override
    public String toString() {
        // toString leaves out multiparts, objType, mountNodeToken and mountPoint. It prints uuids
        // through Arrays.toString, so the array shows its elements rather than its identity, and a
        // null array prints as null.
        return "FileUploadModel{file_url=" + file_url + ", uploadType=" + uploadType + ", token=" + token
                + ", from=" + from + ", uuids=" + Arrays.toString(uuids) + ", driveToken=" + driveToken + '}';
    }
}
