/*
 * A mutable record of one list entry's attributes, filled one field at a time through setters and
 * read back through getters. Nearly every value is kept as the raw string it was given, with no
 * parsing, trimming or checking. Only Index, ChannelId, FreqId, Img and UpdateNo are ints. There
 * is no constructor logic, so an unset String reads back as null and an unset int as 0. Callers
 * must therefore treat a 0 as possibly "never set". Each setter simply overwrites its field: the
 * last call wins, and null is accepted for every String.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

/**
 * There is no equals, hashCode or toString, so two instances with identical values compare unequal
 * and collections match them by identity. No access is synchronized, so an instance shared between
 * threads needs outside coordination.
 */
public class EncapsulateFieldsMethods {
    /**
     * Each field has exactly one getter/setter pair. Adding a field means adding both, or callers
     * cannot reach it.
     */
    private String Country;
    private String Type;
    private String Frequency;
    private String Bitrate;
    private String TXP;
    private String SymbolRate;
    private String Polarization;
    private String Modulation;
    private String ServiceType;
    private String Provider;
    private String Encryption;
    private String ChannelName;
    private String Logo;
    private String Id;
    /**
     * As an int, this reads 0 until set, so a real index 0 cannot be told apart from an unset one.
     */
    private int Index;
    private String CN_Lock;
    /**
     * ChannelId and FreqId are ints like Index, so a caller with text must convert it before
     * calling the setter, and a bad number fails there, not here.
     */
    private int ChannelId;
    private int FreqId;
    private String Languages;
    private String NetworkId;
    private String TransponderId;
    private String Category;
    private String DLink;
    private String ProviderLink;
    private String Apid_lang;
    private String TranspoderNumber;
    private String Satellite;
    private String FEC;
    private String OrbitalPosition;
    private String Website;
    private String Genre;
    private String Beam;
    private String Map;
    private String Codec;
    private String Standard;
    private String ReceptionCountries;
    private String OriginatingCountries;
    private String TargetMarkets;
    private String Package;
    private String PackageLink;
    private String BeamLink;
    private String TransponderLink;
    private String V_pid;
    private String A_pid;
    private String Sid;
    private String PMT;
    private String PCR;
    private String TXT;

    /**
     * This second group of fields is also plain String, null until its setter is called.
     */
    private String Source;
    private String Date;
    private String ChLink;
    /**
     * Inside this class, the simple name System in an expression such as System.out resolves to
     * this String field, not to java.lang.System. Code added here must write java.lang.System in
     * full.
     */
    private String System;
    private String Resolution;
    private String ChNo;
    private String Type2;
    private String CaType;
    private String dBW;
    private String FootPrints;
    private String FSatPg;

    private String FreeTvAndRadio;
    private String StreamTvAndRadio;
    private String Title;
    /**
     * An int, so it reads 0 until setImg is called.
     */
    private int Img;
    private String Text;
    private String Update;
    private String History;

    private String OnId;
    private String Tid;
    private String Teletext;
    private String Comments;
    private String Promotion;
    /**
     * An int, so it starts at 0 on every new instance.
     */
    private int UpdateNo;


    /**
     * Returns the stored reference unchanged; null if setTargetMarkets was never called.
     */
    public String getTargetMarkets() {
        return TargetMarkets;
    }

    /**
     * Accepts any string, including null or empty, with no check.
     */
    public void setTargetMarkets(String targetMarkets) {
        TargetMarkets = targetMarkets;
    }

    public String getMap() {
        return Map;
    }

    /**
     * Map is not imported here, so this simple assignment can only mean the field.
     */
    public void setMap(String map) {
        Map = map;
    }

    public String getDLink() {
        return DLink;
    }

    public void setDLink(String dLink) {
        DLink = dLink;
    }

    public String getBeam() {
        return Beam;
    }

    public void setBeam(String beam) {
        Beam = beam;
    }

    /**
     * Returns 0 both for an unset index and for a real first position.
     */
    public int getIndex() {
        return Index;
    }

    /**
     * Any int is stored, negative values included, since nothing here limits the range.
     */
    public void setIndex(int index) {
        Index = index;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public String getGenre() {
        return Genre;
    }

    public void setGenre(String genre) {
        Genre = genre;
    }

    public String getEncryption() {
        return Encryption;
    }

    public void setEncryption(String encryption) {
        Encryption = encryption;
    }

    public String getLanguages() {
        return Languages;
    }

    public void setLanguages(String languages) {
        Languages = languages;
    }

    public String getSatellite() {
        return Satellite;
    }

    public void setSatellite(String satellite) {
        Satellite = satellite;
    }

    public String getOriginatingCountries() {
        return OriginatingCountries;
    }

    public void setOriginatingCountries(String originatingCountries) {
        OriginatingCountries = originatingCountries;
    }

    public String getPackage() {
        return Package;
    }

    public void setPackage(String aPackage) {
        Package = aPackage;
    }

    public String getCodec() {
        return Codec;
    }

    public void setCodec(String codec) {
        Codec = codec;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String standard) {
        Standard = standard;
    }

    public String getReceptionCountries() {
        return ReceptionCountries;
    }

    public void setReceptionCountries(String receptionCountries) {
        ReceptionCountries = receptionCountries;
    }

    public String getOrbitalPosition() {
        return OrbitalPosition;
    }

    public void setOrbitalPosition(String orbitalPosition) {
        OrbitalPosition = orbitalPosition;
    }

    public String getPolarization() {
        return Polarization;
    }

    public void setPolarization(String polarization) {
        Polarization = polarization;
    }

    public String getTranspoderNumber() {
        return TranspoderNumber;
    }

    public void setTranspoderNumber(String transpoderNumber) {
        TranspoderNumber = transpoderNumber;
    }

    public String getFrequency() {
        return Frequency;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
    }

    public String getSymbolRate() {
        return SymbolRate;
    }

    public void setSymbolRate(String symbolRate) {
        SymbolRate = symbolRate;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String website) {
        Website = website;
    }

    /**
     * Reads 0 until setChannelId is called, like every int field here.
     */
    public int getChannelId() {
        return ChannelId;
    }

    public void setChannelId(int channelId) {
        ChannelId = channelId;
    }

    public int getFreqId() {
        return FreqId;
    }

    /**
     * Stored as given; no relation to ChannelId or other fields is kept or checked.
     */
    public void setFreqId(int freqId) {
        FreqId = freqId;
    }

    public String getFEC() {
        return FEC;
    }

    /**
     * The parameter has the same name as the field, so "this." is required. Without it the
     * parameter would be assigned to itself and the field would stay null.
     */
    public void setFEC(String FEC) {
        this.FEC = FEC;
    }

    public String getV_pid() {
        return V_pid;
    }

    public void setV_pid(String v_pid) {
        V_pid = v_pid;
    }

    public String getA_pid() {
        return A_pid;
    }

    public void setA_pid(String a_pid) {
        A_pid = a_pid;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getTXP() {
        return TXP;
    }

    /**
     * Parameter and field share one name, so the write has to go through "this.".
     */
    public void setTXP(String TXP) {
        this.TXP = TXP;
    }

    public String getModulation() {
        return Modulation;
    }

    public void setModulation(String modulation) {
        Modulation = modulation;
    }

    public String getProvider() {
        return Provider;
    }

    public void setProvider(String provider) {
        Provider = provider;
    }

    public String getBitrate() {
        return Bitrate;
    }

    public void setBitrate(String bitrate) {
        Bitrate = bitrate;
    }

    public String getNetworkId() {
        return NetworkId;
    }

    public void setNetworkId(String networkId) {
        NetworkId = networkId;
    }

    public String getTransponderId() {
        return TransponderId;
    }

    public void setTransponderId(String transponderId) {
        TransponderId = transponderId;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getSid() {
        return Sid;
    }

    public void setSid(String sid) {
        Sid = sid;
    }

    public String getPMT() {
        return PMT;
    }

    /**
     * Same shadowing as setFEC: "this." makes the assignment reach the field.
     */
    public void setPMT(String PMT) {
        this.PMT = PMT;
    }

    public String getPCR() {
        return PCR;
    }

    /**
     * "this." is needed because the parameter hides the field of the same name.
     */
    public void setPCR(String PCR) {
        this.PCR = PCR;
    }

    public String getTXT() {
        return TXT;
    }

    /**
     * The parameter shadows the field, so dropping "this." would leave the field null.
     */
    public void setTXT(String TXT) {
        this.TXT = TXT;
    }

    public String getUpdate() {
        return Update;
    }

    /**
     * The parameter name differs in case from the field, so here "this." is optional and removing
     * it changes nothing.
     */
    public void setUpdate(String update) {
        this.Update = update;
    }

    public String getHistory() {
        return History;
    }

    public void setHistory(String history) {
        this.History = history;
    }

    public String getPackageLink() {
        return PackageLink;
    }

    public void setPackageLink(String packageLink) {
        PackageLink = packageLink;
    }

    public String getBeamLink() {
        return BeamLink;
    }

    public void setBeamLink(String beamLink) {
        BeamLink = beamLink;
    }

    public String getTransponderLink() {
        return TransponderLink;
    }

    public void setTransponderLink(String transponderLink) {
        TransponderLink = transponderLink;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getImg() {
        return Img;
    }

    /**
     * Stores the int as given, with no range check.
     */
    public void setImg(int img) {
        Img = img;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getApid_lang() {
        return Apid_lang;
    }

    public void setApid_lang(String apid_lang) {
        Apid_lang = apid_lang;
    }

    public String getdBW() {
        return dBW;
    }

    /**
     * The field and parameter share one name, so "this." is what writes the field.
     */
    public void setdBW(String dBW) {
        this.dBW = dBW;
    }

    public String getSystem() {
        return System;
    }

    /**
     * Unqualified System here names the field, so the assignment stores the string.
     */
    public void setSystem(String system) {
        System = system;
    }

    public String getResolution() {
        return Resolution;
    }

    public void setResolution(String resolution) {
        Resolution = resolution;
    }

    public String getChNo() {
        return ChNo;
    }

    public void setChNo(String chNo) {
        ChNo = chNo;
    }

    public String getType2() {
        return Type2;
    }

    public void setType2(String type2) {
        Type2 = type2;
    }

    public String getFreeTvAndRadio() {
        return FreeTvAndRadio;
    }

    public void setFreeTvAndRadio(String freeTvAndRadio) {
        FreeTvAndRadio = freeTvAndRadio;
    }

    public String getStreamTvAndRadio() {
        return StreamTvAndRadio;
    }

    public void setStreamTvAndRadio(String streamTvAndRadio) {
        StreamTvAndRadio = streamTvAndRadio;
    }

    public String getTeletext() {
        return Teletext;
    }

    public void setTeletext(String teletext) {
        Teletext = teletext;
    }

    public String getOnId() {
        return OnId;
    }

    public void setOnId(String onId) {
        OnId = onId;
    }

    public String getTid() {
        return Tid;
    }

    public void setTid(String tid) {
        Tid = tid;
    }

    public String getCN_Lock() {
        return CN_Lock;
    }

    /**
     * Parameter and field share one name, so "this." is required for the field to change.
     */
    public void setCN_Lock(String CN_Lock) {
        this.CN_Lock = CN_Lock;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    /**
     * Returns the stored text as it is; nothing parses it as a date or checks its format.
     */
    public String getDate() {
        return Date;
    }

    /**
     * Any string is accepted, so an invalid or empty value is stored unchanged.
     */
    public void setDate(String date) {
        Date = date;
    }

    public String getProviderLink() {
        return ProviderLink;
    }

    public void setProviderLink(String providerLink) {
        ProviderLink = providerLink;
    }

    public String getChLink() {
        return ChLink;
    }

    public void setChLink(String chLink) {
        ChLink = chLink;
    }

    public String getCaType() {
        return CaType;
    }

    public void setCaType(String caType) {
        CaType = caType;
    }

    public String getFootPrints() {
        return FootPrints;
    }

    public void setFootPrints(String footPrints) {
        FootPrints = footPrints;
    }

    public String getFSatPg() {
        return FSatPg;
    }

    /**
     * The parameter hides the field, so the write has to use "this.".
     */
    public void setFSatPg(String FSatPg) {
        this.FSatPg = FSatPg;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getPromotion() {
        return Promotion;
    }

    public void setPromotion(String promotion) {
        Promotion = promotion;
    }

    /**
     * Reads 0 on a fresh instance, the same as an explicit setUpdateNo(0).
     */
    public int getUpdateNo() {
        return UpdateNo;
    }

    /**
     * Overwrites the previous number with no check against it, so a lower value is accepted too.
     */
    public void setUpdateNo(int updateone) {
        UpdateNo = updateone;
    }


}
