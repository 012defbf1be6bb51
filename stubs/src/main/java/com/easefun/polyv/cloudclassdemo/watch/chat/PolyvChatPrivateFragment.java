// Stand-in for the Polyv cloud-class demo's private (quiz) chat page.
package com.easefun.polyv.cloudclassdemo.watch.chat;

public class PolyvChatPrivateFragment extends PolyvChatBaseFragment {
}
