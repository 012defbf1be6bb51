// Stand-in for the media player SDK: LuYouTiaoZhuan, the event of a link to open.
package net.torlevo.android.player.common.utils.data;

public class LuYouTiaoZhuan {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }
}
