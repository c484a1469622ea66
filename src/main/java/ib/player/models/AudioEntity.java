package ib.player.models;

import java.io.Serializable;

import p4.b_2;

/**
 * Serializable data holder for one audio stream. Each field's annotation gives the key it maps to,
 * and every field starts non-null or zero. A source that omits a key leaves "" or 0, so callers
 * can't tell a missing value from a real zero.
 */
public class AudioEntity implements Serializable 
{
	/**
	 * Nested objects are created up front so getTags and getDisposition return non-null on a new
	 * instance. setTags or setDisposition can still store null.
	 */
	@b_2("tags")
	private TagsEntity tags = new TagsEntity();
	
	@b_2("disposition")
	private DispositionEntity disposition = new DispositionEntity();
	
	/**
	 * Kept as text, not a number. A caller must parse it and handle "" before doing arithmetic.
	 */
	@b_2("bit_rate")
	private String bitRate = "";
	
	@b_2("start_time")
	private String startTime = "";
	
	/**
	 * Plain int with no range check. A start value larger than int can hold can't be stored here.
	 */
	@b_2("start_pts")
	private int startPts = 0;
	
	/**
	 * Time bases and frame rates are kept as strings. In a ratio form such as "1/48000", a value
	 * of 1 stands for 1/48000 of a second. Parse the numerator and denominator separately, and
	 * check for a zero denominator.
	 */
	@b_2("time_base")
	private String timeBase = "";
	
	@b_2("avg_frame_rate")
	private String avgFrameRate = "";
	
	@b_2("r_frame_rate")
	private String rFrameRate = "";
	
	/**
	 * The four mix-level fields and dmix_mode are plain strings with no parsing or checks. ""
	 * means the key was absent.
	 */
	@b_2("loro_surmixlev")
	private String loroSurmixlev = "";
	
	@b_2("loro_cmixlev")
	private String loroCmixlev = "";
	
	@b_2("ltrt_surmixlev")
	private String ltrtSurmixlev = "";
	
	@b_2("ltrt_cmixlev")
	private String ltrtCmixlev = "";
	
	@b_2("dmix_mode")
	private String dmixMode = "";
	
	@b_2("bits_per_sample")
	private int bitsPerSample = 0;
	
	@b_2("channel_layout")
	private String channelLayout = "";
	
	/**
	 * 0 means the key was missing, so don't divide by this value without checking it first.
	 */
	@b_2("channels")
	private int channels = 0;
	
	/**
	 * Sample rate is a string, unlike channels and bitsPerSample. Parse it before comparing it
	 * with numbers.
	 */
	@b_2("sample_rate")
	private String sampleRate = "";
	
	@b_2("sample_fmt")
	private String sampleFmt = "";
	
	@b_2("codec_tag")
	private String codecTag = "";
	
	@b_2("codec_tag_string")
	private String codecTagString = "";
	
	@b_2("codec_time_base")
	private String codecTimeBase = "";
	
	@b_2("codec_type")
	private String codecType = "";
	
	@b_2("codec_long_name")
	private String codecLongName = "";
	
	@b_2("codec_name")
	private String codecName = "";

	/**
	 * Defaults to 0, which is also a valid stream position. An absent key can't be told apart from
	 * the first stream.
	 */
	@b_2("index")
	private int index = 0;

	public String getAvgFrameRate() {
		return avgFrameRate;
	}
	
	public String getBitRate() {
		return bitRate;
	}
	
	public int getBitsPerSample() {
		return bitsPerSample;
	}
	
	public String getChannelLayout() {
		return channelLayout;
	}

	public int getChannels() {
		return channels;
	}

	public String getCodecLongName() {
		return codecLongName;
	}

	public String getCodecName() {
		return codecName;
	}

	public String getCodecTag() {
		return codecTag;
	}

	public String getCodecTagString() {
		return codecTagString;
	}

	public String getCodecTimeBase() {
		return codecTimeBase;
	}

	public String getCodecType() {
		return codecType;
	}

	public DispositionEntity getDisposition() {
		return disposition;
	}

	public String getDmixMode() {
		return dmixMode;
	}

	public int getIndex() {
		return index;
	}

	public String getLoroCmixlev() {
		return loroCmixlev;
	}

	public String getLoroSurmixlev() {
		return loroSurmixlev;
	}

	public String getLtrtCmixlev() {
		return ltrtCmixlev;
	}

	public String getLtrtSurmixlev() {
		return ltrtSurmixlev;
	}

	public String getRFrameRate() {
		return rFrameRate;
	}

	public String getSampleFmt() {
		return sampleFmt;
	}

	public String getSampleRate() {
		return sampleRate;
	}

	public int getStartPts() {
		return startPts;
	}

	public String getStartTime() {
		return startTime;
	}

	public TagsEntity getTags() {
		return tags;
	}

	public String getTimeBase() {
		return timeBase;
	}

	public void setAvgFrameRate(String avgFrameRate) {
		this.avgFrameRate = avgFrameRate;
	}

	public void setBitRate(String bitRate) {
		this.bitRate = bitRate;
	}

	public void setBitsPerSample(int bitsPerSample) {
		this.bitsPerSample = bitsPerSample;
	}

	public void setChannelLayout(String channelLayout) {
		this.channelLayout = channelLayout;
	}

	public void setChannels(int channels) {
		this.channels = channels;
	}

	public void setCodecLongName(String codecLongName) {
		this.codecLongName = codecLongName;
	}

	public void setCodecName(String codecName) {
		this.codecName = codecName;
	}

	public void setCodecTag(String codecTag) {
		this.codecTag = codecTag;
	}

	public void setCodecTagString(String codecTagString) {
		this.codecTagString = codecTagString;
	}

	public void setCodecTimeBase(String codecTimeBase) {
		this.codecTimeBase = codecTimeBase;
	}

	public void setCodecType(String codecType) {
		this.codecType = codecType;
	}

	public void setDisposition(DispositionEntity disposition) {
		this.disposition = disposition;
	}

	public void setDmixMode(String dmixMode) {
		this.dmixMode = dmixMode;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setLoroCmixlev(String loroCmixlev) {
		this.loroCmixlev = loroCmixlev;
	}

	public void setLoroSurmixlev(String loroSurmixlev) {
		this.loroSurmixlev = loroSurmixlev;
	}

	public void setLtrtCmixlev(String ltrtCmixlev) {
		this.ltrtCmixlev = ltrtCmixlev;
	}

	public void setLtrtSurmixlev(String ltrtSurmixlev) {
		this.ltrtSurmixlev = ltrtSurmixlev;
	}

	public void setRFrameRate(String rFrameRate) {
		this.rFrameRate = rFrameRate;
	}

	public void setSampleFmt(String sampleFmt) {
		this.sampleFmt = sampleFmt;
	}

	public void setSampleRate(String sampleRate) {
		this.sampleRate = sampleRate;
	}

	public void setStartPts(int startPts) {
		this.startPts = startPts;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setTags(TagsEntity tags) {
		this.tags = tags;
	}

	public void setTimeBase(String timeBase) {
		this.timeBase = timeBase;
	}
}
