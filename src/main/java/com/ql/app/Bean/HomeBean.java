/*
 * Data holder whose fields and nested types mirror a three-part home payload: a wrapped list of
 * products with display and link fields, a list of plate entries (key, title, icon), and a doubly
 * wrapped list of product basic info (name, banner, link). Every member is a plain getter or
 * setter with no validation, defaults or copying, so lists and nested objects stay shared with
 * whoever set them. Object fields stay null until set, while the int and boolean fields start at 0
 * and false.
 */
package com.ql.app.Bean;

import java.util.List;

public class HomeBean {

    /**
     * A wrapper rather than a list, so reaching a product takes two steps,
     * getFilterProductsNew().getContent().get(i), and either step can yield null.
     */
    private FilterProductsNewBean filterProductsNew;
    /**
     * Stored as the exact list passed to setPlateInfo; later changes to that list show through
     * here.
     */
    private List<PlateInfoBean> plateInfo;
    /**
     * Like filterProductsNew, this wraps its list, and each list element wraps one more object
     * (see PlateProductBasicInfoBean).
     */
    private PlateProductBasicInfoBean plateProductBasicInfo;

    public PlateProductBasicInfoBean getPlateProductBasicInfo() {
        return plateProductBasicInfo;
    }

    public void setPlateProductBasicInfo(PlateProductBasicInfoBean plateProductBasicInfo) {
        this.plateProductBasicInfo = plateProductBasicInfo;
    }

    public FilterProductsNewBean getFilterProductsNew() {
        return filterProductsNew;
    }

    public void setFilterProductsNew(FilterProductsNewBean filterProductsNew) {
        this.filterProductsNew = filterProductsNew;
    }

    public List<PlateInfoBean> getPlateInfo() {
        return plateInfo;
    }

    public void setPlateInfo(List<PlateInfoBean> plateInfo) {
        this.plateInfo = plateInfo;
    }

    /**
     * Only a holder for the content list; it adds no fields of its own.
     */
    public static class FilterProductsNewBean {
        private List<ContentBeanX> content;

        public List<ContentBeanX> getContent() {
            return content;
        }

        public void setContent(List<ContentBeanX> content) {
            this.content = content;
        }

        /**
         * Named with an X to stay distinct from PlateProductBasicInfoBean.ContentBean; the two are
         * separate types and are not interchangeable. Values such as dayRate and creditExpiryDate
         * are kept as Strings, so any parsing or arithmetic is left to callers.
         */
        public static class ContentBeanX {
            private String applyCondition;
            private String creditExpiryDate;
            private String dayRate;
            private String directJump;
            private String directUrl;
            private String insideDirectUrl;
            /**
             * The accessors are isIsShow and setIsShow, so a bean-style mapper such as fastjson
             * derives the property name isShow from them; renaming either accessor changes that
             * property name.
             */
            private boolean isShow;
            private String logo;
            /**
             * An int, so it reads 0 when never set and cannot hold values above Integer.MAX_VALUE.
             */
            private int maxBorrowAmt;
            private String partnerProductUrl;
            private String productCode;
            private String productIntroduction;
            private String spreadExplain;
            private String title;

            public String getDayRate() {
                return dayRate;
            }

            public void setDayRate(String dayRate) {
                this.dayRate = dayRate;
            }

            public String getDirectUrl() {
                return directUrl;
            }

            public void setDirectUrl(String directUrl) {
                this.directUrl = directUrl;
            }

            public String getInsideDirectUrl() {
                return insideDirectUrl;
            }

            public void setInsideDirectUrl(String insideDirectUrl) {
                this.insideDirectUrl = insideDirectUrl;
            }

            public String getSpreadExplain() {
                return spreadExplain;
            }

            public void setSpreadExplain(String spreadExplain) {
                this.spreadExplain = spreadExplain;
            }

            public String getProductIntroduction() {
                return productIntroduction;
            }

            public void setProductIntroduction(String productIntroduction) {
                this.productIntroduction = productIntroduction;
            }

            public String getDirectJump() {
                return directJump;
            }

            public void setDirectJump(String directJump) {
                this.directJump = directJump;
            }

            public int getMaxBorrowAmt() {
                return maxBorrowAmt;
            }

            public void setMaxBorrowAmt(int maxBorrowAmt) {
                this.maxBorrowAmt = maxBorrowAmt;
            }

            public boolean isIsShow() {
                return isShow;
            }

            public void setIsShow(boolean isShow) {
                this.isShow = isShow;
            }

            public String getPartnerProductUrl() {
                return partnerProductUrl;
            }

            public void setPartnerProductUrl(String partnerProductUrl) {
                this.partnerProductUrl = partnerProductUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getProductCode() {
                return productCode;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public String getCreditExpiryDate() {
                return creditExpiryDate;
            }

            public void setCreditExpiryDate(String creditExpiryDate) {
                this.creditExpiryDate = creditExpiryDate;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getApplyCondition() {
                return applyCondition;
            }

            public void setApplyCondition(String applyCondition) {
                this.applyCondition = applyCondition;
            }
        }
    }

    /**
     * Three independent strings per entry; there is no equals or hashCode, so duplicate entries in
     * plateInfo remain separate objects.
     */
    public static class PlateInfoBean {
        private String plateKey;
        private String plateTitle;
        private String iconUrl;

        public String getPlateKey() {
            return plateKey;
        }

        public void setPlateKey(String plateKey) {
            this.plateKey = plateKey;
        }

        public String getPlateTitle() {
            return plateTitle;
        }

        public void setPlateTitle(String plateTitle) {
            this.plateTitle = plateTitle;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    /**
     * Same wrapper shape as FilterProductsNewBean, but each element adds a further level: a name
     * is read via getContent().get(i).getProductBasicInfo().getProductName(), and every level may
     * be null.
     */
    public static class PlateProductBasicInfoBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * Holds one nested ProductBasicInfoBean and nothing else.
         */
        public static class ContentBean {
            private ProductBasicInfoBean productBasicInfo;

            public ProductBasicInfoBean getProductBasicInfo() {
                return productBasicInfo;
            }

            public void setProductBasicInfo(ProductBasicInfoBean productBasicInfo) {
                this.productBasicInfo = productBasicInfo;
            }

            /**
             * Carries the three fields that describe one product: name, banner and link.
             */
            public static class ProductBasicInfoBean {
                private String productName;
                private String bannerUrl;
                private String directUrl;

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getBannerUrl() {
                    return bannerUrl;
                }

                public void setBannerUrl(String bannerUrl) {
                    this.bannerUrl = bannerUrl;
                }

                public String getDirectUrl() {
                    return directUrl;
                }

                public void setDirectUrl(String directUrl) {
                    this.directUrl = directUrl;
                }
            }
        }
    }
}
