/*
 * Holds one transponder's frequency, polarization, symbol rate and FEC, and makes it Parcelable.
 * modul builds a new filled object. writeToParcel emits the four strings followed by the
 * instance's onlyFreqList as a typed list. readFromParcel consumes them in the same order and
 * reads the list elements through CREATOR.
 */
package com.mg.astrafrequencylist.Moduller;

import android.os.Parcel;
import android.os.Parcelable;

import com.mg.astrafrequencylist.Fonksiyonlar.EncapsulateFieldsMethods;

import java.util.ArrayList;
import java.util.List;

public class OnlyFreqModul extends EncapsulateFieldsMethods implements Parcelable {

    public OnlyFreqModul modul(String frequency,String polarization,String symbol_rate,String FEC) {
        OnlyFreqModul modul = new OnlyFreqModul();
        modul.setFrequency(frequency);
        modul.setPolarization(polarization);
        modul.setSymbolRate(symbol_rate);
        modul.setFEC(FEC);
        return modul;
    }

    /**
     * Written after the four strings as a typed list, so each element also writes its own list
     * inside it.
     */
    private List<OnlyFreqModul> onlyFreqList = new ArrayList<>();



    protected OnlyFreqModul parce(Parcel parcel){
        return readFromParcel(parcel,new OnlyFreqModul());
    }

    private OnlyFreqModul readFromParcel(Parcel parcel,OnlyFreqModul modul) {
        modul.setFrequency(parcel.readString());
        modul.setPolarization(parcel.readString());
        modul.setSymbolRate(parcel.readString());
        modul.setFEC(parcel.readString());
        // Must come after the four strings to match writeTypedList in writeToParcel. Each element
        // is rebuilt through CREATOR.
        parcel.readTypedList(onlyFreqList,CREATOR);

        return modul;
    }
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getFrequency());
        parcel.writeString(getPolarization());
        parcel.writeString(getSymbolRate());
        parcel.writeString(getFEC());
        parcel.writeTypedList(onlyFreqList);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OnlyFreqModul> CREATOR = new Parcelable.Creator<OnlyFreqModul>() {

        @Override
        public OnlyFreqModul createFromParcel(Parcel parcel) {
            return new OnlyFreqModul().parce(parcel);
        }

        @Override
        public OnlyFreqModul[] newArray(int i) {
            return new OnlyFreqModul[i];
        }
    };

}
