// Stand-in for the DLNA cast SDK (sender): its constants.
package com.pelnemex.dlnasender.api;

public class Constant {
    public enum ListLoopMode { NO_LOOP, LIST_LOOP }

    public enum MediaType { UNKNOWN, VIDEO, AUDIO, PIC }

    public enum Resolution { STD }

    public enum State { Loading, Play, Pause, Stop, Complete }
}
