package com.bravino.code.mvp.new_entity;

/**
 * Banner pages of the home screen.
 */
public class BannerEntity {

    /**
     * One banner: the picture and the page opened when it is tapped.
     */
    public static class DataBean {

        private String imgPath;
        private String behavior;

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getBehavior() {
            return behavior;
        }

        public void setBehavior(String behavior) {
            this.behavior = behavior;
        }
    }
}
