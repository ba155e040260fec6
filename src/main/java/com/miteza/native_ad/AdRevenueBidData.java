/*
 * Holds three nullable Double values (revenue, bid and floor) and carries them across Android
 * Parcels. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.miteza.native_ad;

import android.os.Parcel;
import android.os.Parcelable;

public class AdRevenueBidData implements Parcelable {

    private Double revenue;
    private Double bid;
    private Double floor;

    public AdRevenueBidData(Double revenue, Double bid, Double floor) {
        this.revenue = revenue;
        this.bid = bid;
        this.floor = floor;
    }

    public Double getFloor() {
        return floor;
    }

    public Double getRevenue() {
        return revenue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected AdRevenueBidData(Parcel in) {
        // Must read in the order writeToParcel writes: revenue, bid, floor. readValue and
        // writeValue handle null, so null fields survive the round trip.
        revenue = (Double) in.readValue(Double.class.getClassLoader());
        bid = (Double) in.readValue(Double.class.getClassLoader());
        floor = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(revenue);
        dest.writeValue(bid);
        dest.writeValue(floor);
    }
    public Double getBid() {
        return bid;
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AdRevenueBidData> CREATOR = new Parcelable.Creator<AdRevenueBidData>() {
        @Override
        public AdRevenueBidData createFromParcel(Parcel in) {
            return new AdRevenueBidData(in);
        }

        @Override
        public AdRevenueBidData[] newArray(int size) {
            return new AdRevenueBidData[size];
        }
    };

}
