/*
 * Subclasses the framework's CommitNoteActivity unchanged, giving this package its own activity
 * class.
 */
package com.easefun.polyv.cloudclassdemo.watch;

public class CommitNoteActivity extends com.mivovia.top.framework.client.mainplayer.CommitNoteActivity {
}
