// Stand-in for the media player SDK: PLVMediaPlayerOption, an option of a player core, stored by its name.
package net.torlevo.android.player.core.api.option;

public class PLVMediaPlayerOption {
    private final String option;

    public PLVMediaPlayerOption(String option) {
        this.option = option;
    }

    public String getOption() {
        return option;
    }
}
