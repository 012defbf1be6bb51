/*
 * Carries a single int, set at construction and replaceable later; no allowed values are enforced
 * here.
 */
package com.easefun.polyv.livecloudclass.modules.data;

public class JoinLinkMicBean {
    public JoinLinkMicBean(int joinOrLeave) {
        JoinOrLeave = joinOrLeave;
    }
    private int JoinOrLeave;

    public int getJoinOrLeave() {
        return JoinOrLeave;
    }

    public void setJoinOrLeave(int joinOrLeave) {
        JoinOrLeave = joinOrLeave;
    }
}
