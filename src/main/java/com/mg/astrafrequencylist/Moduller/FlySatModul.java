/*
 * Holds either one channel or one transponder from the FlySat listings in fields inherited from
 * EncapsulateFieldsMethods, and passes channel records between Android components as a Parcelable.
 * ch and freq each fill a new object with their own subset of fields, and both store TpId as the
 * freq id, the one field the two kinds of record share. writeToParcel and readFromParcel use the
 * same order of two ints and twelve strings, and CREATOR connects them through parce.
 */
package com.mg.astrafrequencylist.Moduller;

import android.os.Parcel;
import android.os.Parcelable;

import com.mg.astrafrequencylist.Fonksiyonlar.EncapsulateFieldsMethods;

public class FlySatModul extends EncapsulateFieldsMethods implements Parcelable {

    /**
     * Channel factory: returns a new object and leaves the receiver untouched. Transponder fields
     * such as frequency stay unset.
     */
    public FlySatModul ch(int TpId, int channelId, String channelName, String v_pid, String apid_lang, String packages,
                          String SID, String type, String type2, String ca_type, String ch_resolution, String packageLink,
                          String website, String fSatPg) {
        FlySatModul modul = new FlySatModul();
        modul.setFreqId(TpId);
        modul.setChannelId(channelId);
        modul.setChannelName(channelName);
        modul.setV_pid(v_pid);
        modul.setApid_lang(apid_lang);
        modul.setPackage(packages);
        modul.setSid(SID);
        modul.setType(type);
        modul.setType2(type2);
        modul.setCaType(ca_type);
        modul.setResolution(ch_resolution);
        modul.setPackageLink(packageLink);
        modul.setWebsite(website);
        modul.setFSatPg(fSatPg);
        return modul;
    }

    /**
     * Transponder factory.
     */
    public FlySatModul freq(int TpId, String txp, String frequency, String polarization, String symbol_rate, String FEC,
                            String satellite, String orbital_position, String footprints, String modulation,
                            String updateDate, String source, String comments, String beam) {
            // Most transponder fields set here are not written by writeToParcel. Only the freq id
            // taken from TpId survives a parcel round trip.
            FlySatModul modul = new FlySatModul();
            modul.setFreqId(TpId);
            modul.setTXP(txp);
            modul.setFrequency(frequency);
            modul.setPolarization(polarization);
            modul.setSymbolRate(symbol_rate);
            modul.setFEC(FEC);
            modul.setSatellite(satellite);
            modul.setOrbitalPosition(orbital_position);
            modul.setFootPrints(footprints);
            modul.setModulation(modulation);
            modul.setDate(updateDate);
            modul.setSource(source);
            modul.setComments(comments);
            modul.setBeam(beam);
        return modul;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the channel fields that ch sets, in the order readFromParcel reads them, with
     * the two ints first.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getFreqId());
        parcel.writeInt(getChannelId());
        parcel.writeString(getChannelName());
        parcel.writeString(getV_pid());
        parcel.writeString(getApid_lang());
        parcel.writeString(getPackage());
        parcel.writeString(getSid());
        parcel.writeString(getType());
        parcel.writeString(getType2());
        parcel.writeString(getCaType());
        parcel.writeString(getResolution());
        parcel.writeString(getPackageLink());
        parcel.writeString(getWebsite());
        parcel.writeString(getFSatPg());
    }
        /**
         * createFromParcel builds a throwaway FlySatModul only to reach the private parce method.
         * The object it returns is a second, newly made one.
         */
        public static final Parcelable.Creator<FlySatModul> CREATOR = new Parcelable.Creator<FlySatModul>(){
            @Override
            public FlySatModul createFromParcel(Parcel parcel) {
                return new FlySatModul().parce(parcel);
            }

            @Override
            public FlySatModul[] newArray(int i) {
                return new FlySatModul[i];
            }
        };

    private FlySatModul parce(Parcel parcel){
        return readFromParcel(parcel,new FlySatModul());
    }

    /**
     * Fills the given object rather than this, field by field in writeToParcel order, and returns
     * it. A mismatch in order or count shifts every later string into the wrong setter.
     */
    private FlySatModul readFromParcel(Parcel parcel, FlySatModul modul) {
        modul.setFreqId(parcel.readInt());
        modul.setChannelId(parcel.readInt());
        modul.setChannelName(parcel.readString());
        modul.setV_pid(parcel.readString());
        modul.setApid_lang(parcel.readString());
        modul.setPackage(parcel.readString());
        modul.setSid(parcel.readString());
        modul.setType(parcel.readString());
        modul.setType2(parcel.readString());
        modul.setCaType(parcel.readString());
        modul.setResolution(parcel.readString());
        modul.setPackageLink(parcel.readString());
        modul.setWebsite(parcel.readString());
        modul.setFSatPg(parcel.readString());
        return modul;

    }



}
