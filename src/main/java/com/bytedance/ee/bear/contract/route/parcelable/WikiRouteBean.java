package com.bytedance.ee.bear.contract.route.parcelable;

/**
 * How a wiki page is opened: in which space, and whether its page is kept on the back stack.
 */
public class WikiRouteBean {
    public final String spaceId;
    public final boolean recordFragmentStack;

    /**
     * Both values are fixed at construction, so the bean never changes after it is made.
     */
    public WikiRouteBean(String spaceId, boolean recordFragmentStack) {
        this.spaceId = spaceId;
        this.recordFragmentStack = recordFragmentStack;
    }
}
