/*
 * Holds the properties of one audio stream as Gson reads them from JSON. Each field is bound to
 * its JSON key through @SerializedName, so the Java field names and the accessors play no part in
 * the mapping. Every field starts as an empty string, zero or a fresh nested entity, so keys
 * missing from the input keep those values instead of leaving nulls. The nested tags and
 * disposition objects hang off this one, and other code reads or replaces them only through the
 * plain getters and setters.
 */
package ib.player.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Java serialization of an instance also writes the tags and disposition objects. Both types must
 * therefore stay Serializable, or writeObject fails with NotSerializableException.
 */
public class AudioEntity implements Serializable 
{
	/**
	 * Starts as an empty TagsEntity so callers can read tags without a null check when the key is
	 * absent; a setTags(null) call undoes that.
	 */
	@SerializedName("tags")
	private TagsEntity tags = new TagsEntity();
	
	@SerializedName("disposition")
	private DispositionEntity disposition = new DispositionEntity();
	
	/**
	 * Kept as a string, like start_time and sample_rate below, so callers must parse it themselves
	 * and should expect the empty default when the key is missing.
	 */
	@SerializedName("bit_rate")
	private String bitRate = "";
	
	@SerializedName("start_time")
	private String startTime = "";
	
	/**
	 * Gson reads this into an int, so a JSON number outside the int range makes the parse fail
	 * rather than wrap.
	 */
	@SerializedName("start_pts")
	private int startPts = 0;
	
	@SerializedName("time_base")
	private String timeBase = "";
	
	@SerializedName("avg_frame_rate")
	private String avgFrameRate = "";
	
	@SerializedName("r_frame_rate")
	private String rFrameRate = "";
	
	@SerializedName("loro_surmixlev")
	private String loroSurmixlev = "";
	
	@SerializedName("loro_cmixlev")
	private String loroCmixlev = "";
	
	@SerializedName("ltrt_surmixlev")
	private String ltrtSurmixlev = "";
	
	@SerializedName("ltrt_cmixlev")
	private String ltrtCmixlev = "";
	
	@SerializedName("dmix_mode")
	private String dmixMode = "";
	
	@SerializedName("bits_per_sample")
	private int bitsPerSample = 0;
	
	@SerializedName("channel_layout")
	private String channelLayout = "";
	
	@SerializedName("channels")
	private int channels = 0;
	
	@SerializedName("sample_rate")
	private String sampleRate = "";
	
	@SerializedName("sample_fmt")
	private String sampleFmt = "";
	
	@SerializedName("codec_tag")
	private String codecTag = "";
	
	@SerializedName("codec_tag_string")
	private String codecTagString = "";
	
	@SerializedName("codec_time_base")
	private String codecTimeBase = "";
	
	@SerializedName("codec_type")
	private String codecType = "";
	
	@SerializedName("codec_long_name")
	private String codecLongName = "";
	
	@SerializedName("codec_name")
	private String codecName = "";

	/**
	 * Defaults to 0, so a stream whose JSON lacks this key looks the same as the stream at
	 * position 0; the class keeps no separate presence flag.
	 */
	@SerializedName("index")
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

	/**
	 * Returns the stored object itself, not a copy, so changes made through it show up in this
	 * entity.
	 */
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

	/**
	 * Like getDisposition, this hands back the stored TagsEntity itself.
	 */
	public TagsEntity getTags() {
		return tags;
	}

	public String getTimeBase() {
		return timeBase;
	}

	/**
	 * Each setter stores its argument unchecked; no format or range is enforced on any value.
	 */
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

	/**
	 * Accepts null and stores it as is, which brings back the null that the field initializer
	 * avoids.
	 */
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
