package com.bytedance.ee.bear.wiki.mvpframework;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.lark.ServiceContext;

/**
 * The wiki screens' base: onPreCreate runs before the base creation, onDoCreate after it; the
 * app's services are at hand.
 */
public class WikiBaseActivity extends FragmentActivity {
    private final ServiceContext serviceContext = new ServiceContext();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so anything the base creation reads must be set here.
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        onDoCreate(savedInstanceState);
    }

    public void onPreCreate(@Nullable Bundle bundle) {
    }

    public void onDoCreate(Bundle bundle) {
    }

    public ServiceContext getServiceContext() {
        return serviceContext;
    }

    /**
     * Static lookup: it does not go through this activity's own serviceContext instance.
     */
    public <T> T obtainService(Class<T> contract) {
        return ServiceContext.getService(contract);
    }
}
