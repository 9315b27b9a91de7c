/*
 * Holds either one transponder or one channel from the LyngSat listings in fields inherited from
 * EncapsulateFieldsMethods, and makes channel records Parcelable. freq and ch each fill a new
 * object with their own fields. Both set the freq id from TpId, and both store their update
 * argument in the date field. writeToParcel emits two ints and nineteen channel strings, and
 * CREATOR rebuilds them in the same order through parce and readFromParcel.
 */
package com.mg.astrafrequencylist.Moduller;

import android.os.Parcel;
import android.os.Parcelable;

import com.mg.astrafrequencylist.Fonksiyonlar.EncapsulateFieldsMethods;

public class LyngSatModul extends EncapsulateFieldsMethods implements Parcelable {

    public LyngSatModul freq(int TpId, String tp, String frequency, String polarization,
                            String symbol_rate, String FEC, String satellite, String orbital_position,
                            String beam, String dbw_system, String system, String modulation, String ONID,
                            String TID, String CN_lock, String source, String update, String beamLink
                            ) {
            // Transponder factory: returns a new object and leaves its receiver untouched. tp is
            // stored as the TXP value and dbw_system through setdBW. Of these fields,
            // writeToParcel writes only the freq id and the date.
            LyngSatModul modul = new LyngSatModul();
            modul.setFreqId(TpId);
            modul.setTXP(tp);
            modul.setFrequency(frequency);
            modul.setPolarization(polarization);
            modul.setSymbolRate(symbol_rate);
            modul.setFEC(FEC);
            modul.setSatellite(satellite);
            modul.setOrbitalPosition(orbital_position);
            modul.setBeam(beam);
            modul.setdBW(dbw_system);
            modul.setSystem(system);
            modul.setModulation(modulation);
            modul.setOnId(ONID);
            modul.setTid(TID);
            modul.setCN_Lock(CN_lock);
            modul.setSource(source);
            modul.setDate(update);
            modul.setBeamLink(beamLink);
        return modul;
    }

    /**
     * Channel factory: ch_type goes into the service type field, while Type and type2 fill the
     * separate type fields. All twenty-one arguments map one to one onto setters.
     */
    public LyngSatModul ch(int TpId, int channelId, String ch_no, String ch_name, String ch_type,
                           String key_package, String provider, String ch_resolution, String encryption,
                           String SID, String v_pid, String apid_lang, String Type, String type2,
                           String update, String chLink, String packageLink, String providerLink,
                           String free_tv_and_radio, String stream_tv_and_radio, String teletext) {

            LyngSatModul modul = new LyngSatModul();
            modul.setFreqId(TpId);
            modul.setChannelId(channelId);
            modul.setChNo(ch_no);
            modul.setChannelName(ch_name);
            modul.setServiceType(ch_type);
            modul.setPackage(key_package);
            modul.setProvider(provider);
            modul.setResolution(ch_resolution);
            modul.setEncryption(encryption);
            modul.setSid(SID);
            modul.setV_pid(v_pid);
            modul.setApid_lang(apid_lang);
            modul.setType(Type);
            modul.setType2(type2);
            modul.setDate(update);
            modul.setChLink(chLink);
            modul.setPackageLink(packageLink);
            modul.setProviderLink(providerLink);
            modul.setFreeTvAndRadio(free_tv_and_radio);
            modul.setStreamTvAndRadio(stream_tv_and_radio);
            modul.setTeletext(teletext);
        return modul;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here defines the parcel layout that readFromParcel mirrors. For example, the
     * channel number string comes right after the two ints, so it must be the first string read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getFreqId());
        parcel.writeInt(getChannelId());
        parcel.writeString(getChNo());
        parcel.writeString(getChannelName());

        parcel.writeString(getServiceType());
        parcel.writeString(getPackage());

        parcel.writeString(getProvider());
        parcel.writeString(getResolution());
        parcel.writeString(getEncryption());
        parcel.writeString(getSid());
        parcel.writeString(getV_pid());
        parcel.writeString(getApid_lang());
        parcel.writeString(getType());
        parcel.writeString(getType2());
        parcel.writeString(getDate());
        parcel.writeString(getChLink());
        parcel.writeString(getPackageLink());
        parcel.writeString(getProviderLink());
        parcel.writeString(getFreeTvAndRadio());
        parcel.writeString(getStreamTvAndRadio());
        parcel.writeString(getTeletext());
    }

    /**
     * Android reads this static field by name to unmarshal. createFromParcel creates one object
     * just to call the private parce, which then makes the object actually returned.
     */
    public static final Parcelable.Creator<LyngSatModul> CREATOR = new Parcelable.Creator<LyngSatModul>(){
        @Override
        public LyngSatModul createFromParcel(Parcel parcel) {
            return new LyngSatModul().parce(parcel);
        }

        @Override
        public LyngSatModul[] newArray(int i) {
            return new LyngSatModul[i];
        }
    };

    /**
     * Passes a fresh object to readFromParcel, so the instance parce runs on is never filled.
     */
    private LyngSatModul parce(Parcel parcel){

        return readFromParcel(parcel,new LyngSatModul());
    }

    /**
     * Reads the same two ints and nineteen strings that writeToParcel writes, in that order, into
     * the given object. A new channel field must be added at the same position on both sides.
     */
    private LyngSatModul readFromParcel(Parcel parcel,LyngSatModul modul) {
        modul.setFreqId(parcel.readInt());
        modul.setChannelId(parcel.readInt());
        modul.setChNo(parcel.readString());
        modul.setChannelName(parcel.readString());
        modul.setServiceType(parcel.readString());
        modul.setPackage(parcel.readString());
        modul.setProvider(parcel.readString());
        modul.setResolution(parcel.readString());
        modul.setEncryption(parcel.readString());
        modul.setSid(parcel.readString());
        modul.setV_pid(parcel.readString());
        modul.setApid_lang(parcel.readString());
        modul.setType(parcel.readString());
        modul.setType2(parcel.readString());
        modul.setDate(parcel.readString());
        modul.setChLink(parcel.readString());
        modul.setPackageLink(parcel.readString());
        modul.setProviderLink(parcel.readString());
        modul.setFreeTvAndRadio(parcel.readString());
        modul.setStreamTvAndRadio(parcel.readString());
        modul.setTeletext(parcel.readString());
        return modul;
    }

}
