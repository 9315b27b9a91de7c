/*
 * Holds either one channel or one transponder from the KingOfSat listings in fields inherited from
 * EncapsulateFieldsMethods, and makes channel records Parcelable for passing between Android
 * components. KingOfSatCh and KingOfSatFreq each return a new object with their own subset of
 * fields, and the two share only the freq id taken from TpId. writeToParcel emits two ints and
 * then fifteen channel strings. CREATOR rebuilds them through parce and readFromParcel, which must
 * keep that exact order.
 */
package com.mg.astrafrequencylist.Moduller;

import android.os.Parcel;
import android.os.Parcelable;

import com.mg.astrafrequencylist.Fonksiyonlar.EncapsulateFieldsMethods;

public class KingOfSatModul extends EncapsulateFieldsMethods implements Parcelable {

    /**
     * Channel factory: an instance method that ignores its receiver and returns a new record.
     * key_package goes to the package field and up goes to the update field.
     */
    public KingOfSatModul KingOfSatCh(int TpId, int channelId, String name, String country, String category,
                          String key_package, String package_link, String encryption, String sid,
                          String ch_type, String v_pid, String a_pid, String pmt, String pcr, String txt,
                          String up, String history){
        KingOfSatModul modul = new KingOfSatModul();
        modul.setFreqId(TpId);
        modul.setChannelId(channelId);
        modul.setChannelName(name);
        modul.setCountry(country);
        modul.setCategory(category);
        modul.setPackage(key_package);
        modul.setPackageLink(package_link);
        modul.setEncryption(encryption);
        modul.setSid(sid);
        modul.setType(ch_type);
        modul.setV_pid(v_pid);
        modul.setA_pid(a_pid);
        modul.setPMT(pmt);
        modul.setPCR(pcr);
        modul.setTXT(txt);
        modul.setUpdate(up);
        modul.setHistory(history);
        return modul;
    }

    /**
     * Transponder factory.
     */
    public KingOfSatModul  KingOfSatFreq(int TpId, String orbital_position, String satellite, String frequency,
                                 String polarization, String txp, String transponder_link, String beam, String beam_link,
                                 String standard, String modulation, String symbol_rate, String fec_type,
                                 String provider, String bitrate, String network_id, String transponder_id) {
            // Apart from the freq id, none of the transponder values set here is among the fields
            // writeToParcel writes, so they are not carried when a record is parceled.
            KingOfSatModul modul = new KingOfSatModul();
            modul.setFreqId(TpId);
            modul.setOrbitalPosition(orbital_position);
            modul.setSatellite(satellite);
            modul.setFrequency(frequency);
            modul.setPolarization(polarization);
            modul.setTXP(txp);
            modul.setTransponderLink(transponder_link);
            modul.setBeam(beam);
            modul.setBeamLink(beam_link);
            modul.setStandard(standard);
            modul.setModulation(modulation);
            modul.setSymbolRate(symbol_rate);
            modul.setFEC(fec_type);
            modul.setProvider(provider);
            modul.setBitrate(bitrate);
            modul.setNetworkId(network_id);
            modul.setTransponderId(transponder_id);
            return modul;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: readFromParcel reads the same two ints and fifteen
     * strings in the same sequence. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getFreqId());
        parcel.writeInt(getChannelId());
        parcel.writeString(getChannelName());
        parcel.writeString(getCountry());

        parcel.writeString(getCategory());
        parcel.writeString(getPackage());

        parcel.writeString(getPackageLink());
        parcel.writeString(getEncryption());
        parcel.writeString(getSid());
        parcel.writeString(getType());
        parcel.writeString(getV_pid());
        parcel.writeString(getA_pid());
        parcel.writeString(getPMT());
        parcel.writeString(getPCR());
        parcel.writeString(getTXT());
        parcel.writeString(getUpdate());
        parcel.writeString(getHistory());
    }

    /**
     * Android finds this field by name when unmarshalling. createFromParcel goes through a
     * temporary instance because parce is an instance method.
     */
    public static final Parcelable.Creator<KingOfSatModul> CREATOR = new Parcelable.Creator<KingOfSatModul>(){
        @Override
        public KingOfSatModul createFromParcel(Parcel parcel) {
            return new KingOfSatModul().parce(parcel);
        }

        @Override
        public KingOfSatModul[] newArray(int i) {
            return new KingOfSatModul[i];
        }
    };

    /**
     * Hands a brand-new object to readFromParcel, so the instance that parce is called on stays
     * empty.
     */
    private KingOfSatModul parce(Parcel parcel){

        return readFromParcel(parcel,new KingOfSatModul());
    }

    /**
     * Sets each field from the next parcel value in writeToParcel order and returns the same
     * object it was given.
     */
    private KingOfSatModul readFromParcel(Parcel parcel,KingOfSatModul modul) {
        modul.setFreqId(parcel.readInt());
        modul.setChannelId(parcel.readInt());
        modul.setChannelName(parcel.readString());
        modul.setCountry(parcel.readString());
        modul.setCategory(parcel.readString());
        modul.setPackage(parcel.readString());
        modul.setPackageLink(parcel.readString());
        modul.setEncryption(parcel.readString());
        modul.setSid(parcel.readString());
        modul.setType(parcel.readString());
        modul.setV_pid(parcel.readString());
        modul.setA_pid(parcel.readString());
        modul.setPMT(parcel.readString());
        modul.setPCR(parcel.readString());
        modul.setTXT(parcel.readString());
        modul.setUpdate(parcel.readString());
        modul.setHistory(parcel.readString());
        return modul;
    }

}
