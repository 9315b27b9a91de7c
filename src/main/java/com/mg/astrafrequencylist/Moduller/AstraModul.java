/*
 * Holds one channel row with its transponder and reception details in fields inherited from
 * EncapsulateFieldsMethods, and passes it between Android components as a Parcelable. details
 * builds a fully filled record on a new object. writeToParcel flattens the record, and CREATOR
 * rebuilds it through the Parcel constructor and readFromParcel. Both sides handle the int index
 * followed by twenty-two strings in one fixed order, and that order is the parcel's only format.
 */
package com.mg.astrafrequencylist.Moduller;

import android.os.Parcel;
import android.os.Parcelable;

import com.mg.astrafrequencylist.Fonksiyonlar.EncapsulateFieldsMethods;

public class AstraModul extends EncapsulateFieldsMethods implements Parcelable {

    /**
     * Acts as a factory although it is an instance method: it returns a new AstraModul and leaves
     * the receiver's own fields untouched. Each argument goes to one setter, in the order listed.
     */
    public AstraModul details(int index, String channel_name, String service_type, String genre, String resolution,
    String packages, String languages, String orbital_position, String satellite, String originating_countries,
    String reception_countries,String target_market,String standard,String codec,String encryption,String polarization,
    String transponder_number,String frequency,String symbol_rate,String map, String logo,String webSite, String dLink ) {
        AstraModul modul = new AstraModul();
        modul.setIndex(index);
        modul.setChannelName(channel_name);
        modul.setServiceType(service_type);
        modul.setGenre(genre);
        modul.setResolution(resolution);
        modul.setPackage(packages);
        modul.setLanguages(languages);
        modul.setOrbitalPosition(orbital_position);
        modul.setSatellite(satellite);
        modul.setOriginatingCountries(originating_countries);
        modul.setReceptionCountries(reception_countries);
        modul.setTargetMarkets(target_market);
        modul.setStandard(standard);
        modul.setCodec(codec);
        modul.setEncryption(encryption);
        modul.setPolarization(polarization);
        modul.setTranspoderNumber(transponder_number);
        modul.setFrequency(frequency);
        modul.setSymbolRate(symbol_rate);
        modul.setMap(map);
        modul.setLogo(logo);
        modul.setWebsite(webSite);
        modul.setDLink(dLink);
        return modul;
    }


    /**
     * Needed by details, and by any caller that builds an empty record and fills it through
     * setters.
     */
    public AstraModul() {
    }

    /**
     * Used by CREATOR: the object fills itself straight from the parcel, so the parcel must be
     * positioned at the start of a block written by writeToParcel.
     */
    public AstraModul(Parcel parcel){
        readFromParcel(parcel);
    }

    /**
     * Reads in exactly the order writeToParcel writes: the int index first, then the strings from
     * channel name to download link. Adding or moving a field on one side only shifts every later
     * value into the wrong setter.
     */
    private void readFromParcel(Parcel parcel){
        setIndex(parcel.readInt());
        setChannelName(parcel.readString());
        setServiceType(parcel.readString());
        setGenre(parcel.readString());
        setResolution(parcel.readString());
        setPackage(parcel.readString());
        setLanguages(parcel.readString());
        setOrbitalPosition(parcel.readString());
        setSatellite(parcel.readString());
        setOriginatingCountries(parcel.readString());
        setReceptionCountries(parcel.readString());
        setTargetMarkets(parcel.readString());
        setStandard(parcel.readString());
        setCodec(parcel.readString());
        setEncryption(parcel.readString());
        setPolarization(parcel.readString());
        setTranspoderNumber(parcel.readString());
        setFrequency(parcel.readString());
        setSymbolRate(parcel.readString());
        setMap(parcel.readString());
        setLogo(parcel.readString());
        setWebsite(parcel.readString());
        setDLink(parcel.readString());

    }

    /**
     * Zero tells Android that the flattened form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getIndex());
        parcel.writeString(getChannelName());
        parcel.writeString(getServiceType());
        parcel.writeString(getGenre());
        parcel.writeString(getResolution());
        parcel.writeString(getPackage());
        parcel.writeString(getLanguages());
        parcel.writeString(getOrbitalPosition());
        parcel.writeString(getSatellite());
        parcel.writeString(getOriginatingCountries());
        parcel.writeString(getReceptionCountries());
        parcel.writeString(getTargetMarkets());
        parcel.writeString(getStandard());
        parcel.writeString(getCodec());
        parcel.writeString(getEncryption());
        parcel.writeString(getPolarization());
        parcel.writeString(getTranspoderNumber());
        parcel.writeString(getFrequency());
        parcel.writeString(getSymbolRate());
        parcel.writeString(getMap());
        parcel.writeString(getLogo());
        parcel.writeString(getWebsite());
        parcel.writeString(getDLink());
    }

    /**
     * Android looks up this public static field by name to unmarshal the class. newArray lets
     * typed arrays of AstraModul be rebuilt.
     */
    public static final Parcelable.Creator<AstraModul> CREATOR = new Parcelable.Creator<AstraModul>(){

        @Override
        public AstraModul createFromParcel(Parcel parcel) {
            return new AstraModul(parcel);
        }

        @Override
        public AstraModul[] newArray(int i) {
            return new AstraModul[i];
        }
    };




}
