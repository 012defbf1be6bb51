// Stand-in for the media player SDK: PLVMediaDataSource, what a player core plays.
package net.torlevo.android.player.core.api.vo;

public class PLVMediaDataSource {
    private final String url;

    public PLVMediaDataSource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
