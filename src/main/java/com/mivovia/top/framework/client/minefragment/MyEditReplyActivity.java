package com.mivovia.top.framework.client.minefragment;

/**
 * Re-edits a reply that failed review (extras reviewId, NoteContent): the reply is saved through
 * the same editReviews form as a note, as the reply list's own edit button does.
 */
public class MyEditReplyActivity extends MyEditNoteActivity {
}
