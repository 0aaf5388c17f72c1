/*
 * Maps the help list as nested classes: a root holding a list of categories, each category a name
 * with a list of entries, each entry a name and a phone number. Only getters exist, so the fields
 * are filled from outside. Entries are Parcelable so one can be passed between screens.
 */
package com.selvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The help numbers of assets/safehelp.json: categories, each with its named phone numbers.
 */
public class SafeHelpBean {

    /**
     * Null when the source has no such part; callers read it unguarded at their own risk.
     */
    private SafehelpBean safehelp;

    public SafehelpBean getSafehelp() {
        return safehelp;
    }

    public static class SafehelpBean {

        /**
         * May be null when the source has no category list.
         */
        private List<CategoryListBean> categoryList;

        public List<CategoryListBean> getCategoryList() {
            return categoryList;
        }

        public static class CategoryListBean {

            private CategoryBean category;

            public CategoryBean getCategory() {
                return category;
            }

            public static class CategoryBean {

                private String name;
                private List<ListBean> list;

                public String getName() {
                    return name;
                }

                public List<ListBean> getList() {
                    return list;
                }

                /**
                 * The only constructor reads a Parcel, so instances made otherwise must have their
                 * fields filled without it.
                 */
                public static class ListBean implements Parcelable {

                    private String name;
                    private String phone;

                    /**
                     * The name is read before the phone, the same order writeToParcel writes them.
                     */
                    protected ListBean(Parcel in) {
                        name = in.readString();
                        phone = in.readString();
                    }

                    public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                        @Override
                        public ListBean createFromParcel(Parcel in) {
                            return new ListBean(in);
                        }

                        @Override
                        public ListBean[] newArray(int size) {
                            return new ListBean[size];
                        }
                    };

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(name);
                        dest.writeString(phone);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getPhone() {
                        return phone;
                    }
                }
            }
        }
    }
}
