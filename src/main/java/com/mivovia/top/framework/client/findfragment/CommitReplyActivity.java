package com.mivovia.top.framework.client.findfragment;

import com.easefun.polyv.livecloudclass.modules.pagemenu.newui.HFCommitReplyActivity;

/**
 * 回复留言：noteId 与 replyUserId 由调用方传入，和直播回放里的回复页相同。
 */
public class CommitReplyActivity extends HFCommitReplyActivity {
}
