package net.torlevo.android.player.sdk;

public final class R {
    
    public static final class attr {
        /**
         * 渲染类型
         */
        public static final int plv_video_view_render_type = 2130969546;
        
        private attr() {
        }
    }
    
    public static final class id {
        /**
         * TextureView 的 id
         */
        public static final int textureView = 2131298985;
        
        /**
         * SurfaceView 的 id
         */
        public static final int surfaceView = 2131298907;
        
        /**
         * 渲染类型 none
         */
        public static final int none = 2131297812;
        
        private id() {
        }
    }
    
    public static final class styleable {
        public static final int PLVVideoView_plv_video_view_render_type = 0;
        
        public static final int[] PLVVideoView = new int[]{2130969546};
        
        private styleable() {
        }
    }
    
    private R() {
    }
}
