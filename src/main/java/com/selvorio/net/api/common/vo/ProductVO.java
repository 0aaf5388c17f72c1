package com.selvorio.net.api.common.vo;

/**
 * A membership product on sale; checked marks the one chosen on the pay screen.
 */
public class ProductVO {
    private long id;
    private String name;
    private String price;
    private String description;
    private boolean checked;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
