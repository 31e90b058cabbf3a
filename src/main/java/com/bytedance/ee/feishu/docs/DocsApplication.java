/*
 * Sets up the process-wide lookups when the application starts. It stores the application context
 * in AppEnvironment, registers one instance per contract in ServiceContext and registers the
 * office reader in PluginManager. All of this happens in onCreate, which runs before any activity
 * is created, so code that looks a service up later finds it.
 */
package com.bytedance.ee.feishu.docs;

import android.app.Application;
import android.content.pm.PackageManager;

import com.bytedance.common.push.ActivityLifecycleObserver;
import com.bytedance.ee.bear.contract.ConnectionService;
import com.bytedance.ee.bear.contract.InfoProvideService;
import com.bytedance.ee.bear.contract.NetService;
import com.bytedance.ee.plugin.common.PluginManager;
import com.bytedance.ee.plugin.common.ttreader.ITTOfficePlugin;
import com.bytedance.ee.plugin.stub.StandInOfficePlugin;
import com.ss.android.lark.AccountProvider;
import com.ss.android.lark.AnalyticService;
import com.ss.android.lark.AppEnvironment;
import com.ss.android.lark.BearUrlParser;
import com.ss.android.lark.DomainService;
import com.ss.android.lark.HttpNetService;
import com.ss.android.lark.ServiceContext;
import com.ss.android.lark.SystemConnectionService;
import com.ss.android.lark.WikiRouter;

/**
 * The app's start: sets the application context and registers what the app's classes look up.
 */
public class DocsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any service below is constructed, so the context is already available while
        // they are built.
        AppEnvironment.getInstance().setContext(this);
        // The same DomainService instance is both registered and handed to HttpNetService, so the
        // two share one object.
        DomainService domainService = new DomainService(this);
        ServiceContext.register(DomainService.class, domainService);
        ServiceContext.register(NetService.class, new HttpNetService(domainService));
        ServiceContext.register(ConnectionService.class, new SystemConnectionService(this));
        ServiceContext.register(AnalyticService.class, new AnalyticService());
        // InfoProvideService has a single abstract method, so a lambda implements it, and the
        // version name is read from the package manager on each call.
        ServiceContext.register(InfoProvideService.class, () -> getPackageInfoVersion());
        ServiceContext.register(AccountProvider.class, new AccountProvider());
        ServiceContext.register(BearUrlParser.class, new BearUrlParser());
        ServiceContext.register(WikiRouter.class, new WikiRouter(this));
        PluginManager.register(ITTOfficePlugin.class, new StandInOfficePlugin());
        registerActivityLifecycleCallbacks(ActivityLifecycleObserver.getIns());
    }

    private String getPackageInfoVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty string instead of throwing.
            return "";
        }
    }
}
