package net.torlevo.android.player.core.ijk;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int pref_entries_pixel_format = 0x7f030001;
        public static final int pref_entries_player = 0x7f030002;
        public static final int pref_entry_summaries_pixel_format = 0x7f030003;
        public static final int pref_entry_summaries_player = 0x7f030004;
        public static final int pref_entry_values_pixel_format = 0x7f030005;
        public static final int pref_entry_values_player = 0x7f030006;

        private array() {
        }
    }

    public static final class id {
        public static final int name = 0x7f0905fb;
        public static final int table = 0x7f090a67;
        public static final int value = 0x7f090f6c;

        private id() {
        }
    }

    public static final class layout {
        public static final int table_media_info = 0x7f0c05c8;
        public static final int table_media_info_row1 = 0x7f0c05c9;
        public static final int table_media_info_row2 = 0x7f0c05ca;
        public static final int table_media_info_section = 0x7f0c05cb;

        private layout() {
        }
    }

    public static final class string {
        public static final int N_A = 0x7f110000;
        public static final int TrackType_audio = 0x7f110001;
        public static final int TrackType_metadata = 0x7f110002;
        public static final int TrackType_subtitle = 0x7f110003;
        public static final int TrackType_timedtext = 0x7f110004;
        public static final int TrackType_unknown = 0x7f110005;
        public static final int TrackType_video = 0x7f110006;
        public static final int VideoView_ar_16_9_fit_parent = 0x7f110007;
        public static final int VideoView_ar_4_3_fit_parent = 0x7f110008;
        public static final int VideoView_ar_aspect_fill_parent = 0x7f110009;
        public static final int VideoView_ar_aspect_fit_parent = 0x7f11000a;
        public static final int VideoView_ar_aspect_wrap_content = 0x7f11000b;
        public static final int VideoView_ar_match_parent = 0x7f11000c;
        public static final int VideoView_error_button = 0x7f11000d;
        public static final int VideoView_error_text_invalid_progressive_playback = 0x7f11000e;
        public static final int VideoView_error_text_unknown = 0x7f11000f;
        public static final int VideoView_player_AndroidMediaPlayer = 0x7f110010;
        public static final int VideoView_player_IjkExoMediaPlayer = 0x7f110011;
        public static final int VideoView_player_IjkMediaPlayer = 0x7f110012;
        public static final int VideoView_player_none = 0x7f110013;
        public static final int VideoView_render_none = 0x7f110014;
        public static final int VideoView_render_surface_view = 0x7f110015;
        public static final int VideoView_render_texture_view = 0x7f110016;
        public static final int a_cache = 0x7f110017;
        public static final int bit_rate = 0x7f110052;
        public static final int close = 0x7f110061;
        public static final int fps = 0x7f11008a;
        public static final int load_cost = 0x7f1100ac;
        public static final int media_information = 0x7f1100c5;
        public static final int mi__selected_audio_track = 0x7f1100c6;
        public static final int mi__selected_subtitle_track = 0x7f1100c7;
        public static final int mi__selected_video_track = 0x7f1100c8;
        public static final int mi_bit_rate = 0x7f1100c9;
        public static final int mi_channels = 0x7f1100ca;
        public static final int mi_codec = 0x7f1100cb;
        public static final int mi_frame_rate = 0x7f1100cc;
        public static final int mi_language = 0x7f1100cd;
        public static final int mi_length = 0x7f1100ce;
        public static final int mi_media = 0x7f1100cf;
        public static final int mi_pixel_format = 0x7f1100d0;
        public static final int mi_player = 0x7f1100d1;
        public static final int mi_profile_level = 0x7f1100d2;
        public static final int mi_resolution = 0x7f1100d3;
        public static final int mi_sample_rate = 0x7f1100d4;
        public static final int mi_stream_fmt1 = 0x7f1100d5;
        public static final int mi_type = 0x7f1100d6;
        public static final int pref_key_enable_background_play = 0x7f1103b5;
        public static final int pref_key_enable_detached_surface_texture = 0x7f1103b6;
        public static final int pref_key_enable_no_view = 0x7f1103b7;
        public static final int pref_key_enable_surface_view = 0x7f1103b8;
        public static final int pref_key_enable_texture_view = 0x7f1103b9;
        public static final int pref_key_last_directory = 0x7f1103ba;
        public static final int pref_key_media_codec_handle_resolution_change = 0x7f1103bb;
        public static final int pref_key_pixel_format = 0x7f1103bc;
        public static final int pref_key_player = 0x7f1103bd;
        public static final int pref_key_using_android_player = 0x7f1103be;
        public static final int pref_key_using_media_codec = 0x7f1103bf;
        public static final int pref_key_using_media_codec_auto_rotate = 0x7f1103c0;
        public static final int pref_key_using_mediadatasource = 0x7f1103c1;
        public static final int pref_key_using_opensl_es = 0x7f1103c2;
        public static final int pref_summary_enable_background_play = 0x7f1103c3;
        public static final int pref_summary_enable_detached_surface_texture = 0x7f1103c4;
        public static final int pref_summary_enable_no_view = 0x7f1103c5;
        public static final int pref_summary_enable_surface_view = 0x7f1103c6;
        public static final int pref_summary_enable_texture_view = 0x7f1103c7;
        public static final int pref_summary_media_codec_handle_resolution_change = 0x7f1103c8;
        public static final int pref_summary_using_android_player = 0x7f1103c9;
        public static final int pref_summary_using_media_codec = 0x7f1103ca;
        public static final int pref_summary_using_media_codec_auto_rotate = 0x7f1103cb;
        public static final int pref_summary_using_mediadatasource = 0x7f1103cc;
        public static final int pref_summary_using_opensl_es = 0x7f1103cd;
        public static final int pref_title_enable_background_play = 0x7f1103ce;
        public static final int pref_title_enable_detached_surface_texture = 0x7f1103cf;
        public static final int pref_title_enable_no_view = 0x7f1103d0;
        public static final int pref_title_enable_surface_view = 0x7f1103d1;
        public static final int pref_title_enable_texture_view = 0x7f1103d2;
        public static final int pref_title_general = 0x7f1103d3;
        public static final int pref_title_ijkplayer_audio = 0x7f1103d4;
        public static final int pref_title_ijkplayer_video = 0x7f1103d5;
        public static final int pref_title_media_codec_handle_resolution_change = 0x7f1103d6;
        public static final int pref_title_misc = 0x7f1103d7;
        public static final int pref_title_pixel_format = 0x7f1103d8;
        public static final int pref_title_player = 0x7f1103d9;
        public static final int pref_title_render_view = 0x7f1103da;
        public static final int pref_title_using_android_player = 0x7f1103db;
        public static final int pref_title_using_media_codec = 0x7f1103dc;
        public static final int pref_title_using_media_codec_auto_rotate = 0x7f1103dd;
        public static final int pref_title_using_mediadatasource = 0x7f1103de;
        public static final int pref_title_using_opensl_es = 0x7f1103df;
        public static final int seek_cost = 0x7f110432;
        public static final int seek_load_cost = 0x7f110433;
        public static final int tcp_speed = 0x7f11046a;
        public static final int v_cache = 0x7f11048e;
        public static final int vdec = 0x7f11048f;

        private string() {
        }
    }
}
