/*
 * Response for the channel home page: data holds a list of rotation banners and a list of
 * channels, where each channel pairs its title and layout style with the books to show. A banner
 * carries only an image path and the siteId to open, while each channel book carries enough to
 * render a card and open it by siteId. The channel and book classes implement Serializable so one
 * whole channel, books included, can be passed in an Intent; DataBean and the banner class do not
 * implement it.
 */
package com.drabefen.xxxsh.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 频道页：轮播图和各个频道的书
 */
public class GetChannelMasterBean extends Base {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RotationBean> rotation;
        private List<ChannelsBean> channels;

        public List<RotationBean> getRotation() {
            return rotation;
        }

        public void setRotation(List<RotationBean> rotation) {
            this.rotation = rotation;
        }

        public List<ChannelsBean> getChannels() {
            return channels;
        }

        public void setChannels(List<ChannelsBean> channels) {
            this.channels = channels;
        }

        public static class RotationBean {

            /**
             * 图片地址
             */
            private String rotationPath;
            /**
             * 点击打开的书的 siteId
             */
            private String link;

            public String getRotationPath() {
                return rotationPath;
            }

            public void setRotationPath(String rotationPath) {
                this.rotationPath = rotationPath;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }

        /**
         * Serializable：整项作为 intent extra 传给 JingXuanListActivity
         */
        public static class ChannelsBean implements Serializable {

            private ChannelBean channel;
            private List<BooksBean> books;

            public ChannelBean getChannel() {
                return channel;
            }

            public void setChannel(ChannelBean channel) {
                this.channel = channel;
            }

            public List<BooksBean> getBooks() {
                return books;
            }

            public void setBooks(List<BooksBean> books) {
                this.books = books;
            }

            /**
             * Must be Serializable because ChannelsBean holds it as a field, and a
             * non-serializable field would make writing the outer object fail.
             */
            public static class ChannelBean implements Serializable {

                private String title;
                /**
                 * 1 四本宫格加第五本，2 最多八本宫格，3 最多四本列表
                 */
                private int showType;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getShowType() {
                    return showType;
                }

                public void setShowType(int showType) {
                    this.showType = showType;
                }
            }

            /**
             * Also the item type of GetChoicesBySiteIdBean, so a change to these fields changes
             * that response as well.
             */
            public static class BooksBean implements Serializable {

                private String siteId;
                private String cover;
                private String title;
                private String author;
                /**
                 * Channel books carry shortIntro while recommend entries carry longIntro, so the
                 * two item types are not interchangeable.
                 */
                private String shortIntro;
                /**
                 * true 连载中，false 已完结
                 */
                private boolean isSerial;

                public String getSiteId() {
                    return siteId;
                }

                public void setSiteId(String siteId) {
                    this.siteId = siteId;
                }

                public String getCover() {
                    return cover;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getAuthor() {
                    return author;
                }

                public void setAuthor(String author) {
                    this.author = author;
                }

                public String getShortIntro() {
                    return shortIntro;
                }

                public void setShortIntro(String shortIntro) {
                    this.shortIntro = shortIntro;
                }

                /**
                 * The accessor names come from prefixing the field name isSerial, giving
                 * isIsSerial; renaming the field changes them.
                 */
                public boolean isIsSerial() {
                    return isSerial;
                }

                public void setIsSerial(boolean isSerial) {
                    this.isSerial = isSerial;
                }
            }
        }
    }
}
