/*
 * Store bean that Android can flatten into a Parcel and rebuild, with a nested Address that is
 * itself Parcelable. The writeToParcel method and the Parcel constructor of each class must handle
 * the same fields in the same order. CREATOR calls that constructor when a Parcel is read back,
 * and readParcelable uses Address's CREATOR for the nested part.
 */
package com.zenmetix.tea.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Tea store with its distance in metres from the posted position. Parcelable, so it can ride in a
 * marker's extra info.
 */
public class TeaCang implements Parcelable {

    private String title;
    private String contact;
    private String content;
    private String covers;
    private double distance;
    /**
     * May be null; writeParcelable and readParcelable carry a null address through as null.
     */
    private Address address;

    /**
     * Empty constructor for building an instance and filling it with setters.
     */
    public TeaCang() {
    }

    /**
     * Reads back exactly what writeToParcel wrote: four strings, a double, then the Address.
     * Moving any read, for example reading distance before covers, would shift values into the
     * wrong fields or misread the bytes, with no error raised.
     */
    protected TeaCang(Parcel in) {
        title = in.readString();
        contact = in.readString();
        content = in.readString();
        covers = in.readString();
        distance = in.readDouble();
        // The class loader lets the Parcel find Address.CREATOR when it reads the nested object.
        address = in.readParcelable(Address.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(contact);
        dest.writeString(content);
        dest.writeString(covers);
        dest.writeDouble(distance);
        // Writes Address's class name and then its own fields, passing the same flags down.
        dest.writeParcelable(address, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild objects, so it must
     * keep that name and type.
     */
    public static final Creator<TeaCang> CREATOR = new Creator<TeaCang>() {
        @Override
        public TeaCang createFromParcel(Parcel in) {
            return new TeaCang(in);
        }

        @Override
        public TeaCang[] newArray(int size) {
            // Lets a Parcel build typed arrays of TeaCang.
            return new TeaCang[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCovers() {
        return covers;
    }

    public void setCovers(String covers) {
        this.covers = covers;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Postal address parts and the bd09ll coordinates of the store.
     */
    public static class Address implements Parcelable {

        private String province;
        private String city;
        private String area;
        private String village;
        private String address;
        private double latitude;
        private double longitude;

        public Address() {
        }

        /**
         * Reads five strings, then latitude and longitude, in the same order writeToParcel below
         * uses; swapping the two doubles would silently swap the coordinates.
         */
        protected Address(Parcel in) {
            province = in.readString();
            city = in.readString();
            area = in.readString();
            village = in.readString();
            address = in.readString();
            latitude = in.readDouble();
            longitude = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(area);
            dest.writeString(village);
            dest.writeString(address);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used through readParcelable when a TeaCang is rebuilt from a Parcel.
         */
        public static final Creator<Address> CREATOR = new Creator<Address>() {
            @Override
            public Address createFromParcel(Parcel in) {
                return new Address(in);
            }

            @Override
            public Address[] newArray(int size) {
                return new Address[size];
            }
        };

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getVillage() {
            return village;
        }

        public void setVillage(String village) {
            this.village = village;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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
    }
}
