/*
 * Carries a place between screens as a Parcelable and into stored histories as JSON, and compares
 * places by name and position only. The parcel and JSON forms carry every field. The type is
 * parcelled as its TypePoi ordinal, with -1 for none, and stored in JSON by its name.
 */
package com.selvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A place: name, position and the search details shown with it. Two beans are equal when name and
 * position are, so a place picked again is found in the histories.
 */
public class PoiBean implements Parcelable {

    private String name;
    private double latitude;
    private double longitude;
    private String city;
    private String address;
    private String uid;
    private String info;
    /**
     * The distance is an int that defaults to 0, whether it is unset or missing from the JSON.
     */
    private int distance;
    private TypePoi typePoi;

    public PoiBean() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one side alone
     * shifts every later value.
     */
    protected PoiBean(Parcel in) {
        name = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        city = in.readString();
        address = in.readString();
        uid = in.readString();
        info = in.readString();
        distance = in.readInt();
        int type = in.readInt();
        // -1 stands for no type; any other value is a TypePoi ordinal, so reordering TypePoi
        // changes which kind a parcel yields.
        typePoi = type < 0 ? null : TypePoi.values()[type];
    }

    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel in) {
            return new PoiBean(in);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(city);
        dest.writeString(address);
        dest.writeString(uid);
        dest.writeString(info);
        dest.writeInt(distance);
        // Writes -1 for a null type so the reader can tell it apart from ordinal 0 (BUS_LINE).
        dest.writeInt(typePoi == null ? -1 : typePoi.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public JSONObject toJSON() throws JSONException {
        // Android's JSONObject drops a key put with a null value, so null strings are left out.
        // fromJSON then reads them back as null.
        JSONObject json = new JSONObject();
        json.put("name", name);
        // put with a double throws JSONException for NaN or infinite coordinates.
        json.put("latitude", latitude);
        json.put("longitude", longitude);
        json.put("city", city);
        json.put("address", address);
        json.put("uid", uid);
        json.put("info", info);
        json.put("distance", distance);
        // No type means no "typePoi" key, which fromJSON reads back as null.
        if (typePoi != null) {
            json.put("typePoi", typePoi.name());
        }
        return json;
    }

    public void fromJSON(JSONObject json) throws JSONException {
        // optString with a null fallback keeps missing fields null, not empty.
        name = json.optString("name", null);
        latitude = json.optDouble("latitude", 0);
        longitude = json.optDouble("longitude", 0);
        city = json.optString("city", null);
        address = json.optString("address", null);
        uid = json.optString("uid", null);
        info = json.optString("info", null);
        // A missing distance reads as 0.
        distance = json.optInt("distance");
        String type = json.optString("typePoi", null);
        // An unknown type name makes valueOf throw IllegalArgumentException, not JSONException.
        typePoi = type == null ? null : TypePoi.valueOf(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PoiBean)) {
            return false;
        }
        PoiBean other = (PoiBean) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so coordinates
        // must match exactly.
        return Double.compare(latitude, other.latitude) == 0
                && Double.compare(longitude, other.longitude) == 0
                && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal beans hash alike. Address, city,
        // uid, info, distance and type take no part.
        return (name == null ? 0 : name.hashCode()) * 31 + Double.hashCode(latitude) * 17 + Double.hashCode(longitude);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public TypePoi getTypePoi() {
        return typePoi;
    }

    public void setTypePoi(TypePoi typePoi) {
        this.typePoi = typePoi;
    }
}
