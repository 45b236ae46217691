/*
 * Response bean for editing an operation: data holds a list of check items and a list of image
 * groups. Unlike most beans here, two fields are writable, CheckItemVo.value and
 * ImageVo.attachIds, so callers can update those two in place on the received objects.
 */
package com.selmevan.sol.bean;

import com.selmevan.mylibrary.http.bean.BaseResultBean;

import java.util.List;

public class JobEditOperationReslut extends BaseResultBean {
    private ItemsAndImages data;

    public ItemsAndImages getData() {
        return data;
    }

    public static class ItemsAndImages {
        private List<CheckItemVo> checkItems;
        private List<ImageVo> images;

        public List<CheckItemVo> getCheckItems() {
            return checkItems;
        }

        public List<ImageVo> getImages() {
            return images;
        }
    }

    public static class CheckItemVo {
        private String itemName;
        private String value;
        /**
         * valueCn sits beside value but has no setter, so changing value leaves valueCn as it was
         * received.
         */
        private String valueCn;

        public String getItemName() {
            return itemName;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValueCn() {
            return valueCn;
        }
    }

    public static class ImageVo {
        private String imageItemName;
        /**
         * limitNumber and hasRequired are strings, so limitNumber must be parsed before it is
         * compared with a count of images.
         */
        private String limitNumber;
        private String hasRequired;
        private String picPaths;
        /**
         * attachIds is a single string and not a list, so several ids have to share this one value
         * when set.
         */
        private String attachIds;

        public String getImageItemName() {
            return imageItemName;
        }

        public String getLimitNumber() {
            return limitNumber;
        }

        public String getHasRequired() {
            return hasRequired;
        }

        public String getPicPaths() {
            return picPaths;
        }

        public String getAttachIds() {
            return attachIds;
        }

        public void setAttachIds(String attachIds) {
            this.attachIds = attachIds;
        }
    }
}
