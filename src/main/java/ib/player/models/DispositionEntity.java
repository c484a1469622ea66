/*
 * Holds the disposition flags of a stream, each bound by Gson to its JSON key through
 * @SerializedName. Every flag is stored as an int that starts at 0, so a key missing from the
 * input reads as 0.
 */
package ib.player.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Instances are written along with the AudioEntity that holds them during Java serialization,
 * which is why the class must stay Serializable.
 */
public class DispositionEntity implements Serializable
{
	/**
	 * No check limits these flags to 0 or 1; Gson and the setters store whatever int they receive.
	 */
	@SerializedName("timed_thumbnails")
	private int timedThumbnails = 0;
	
	@SerializedName("attached_pic")
	private int attachedPic = 0;
	
	@SerializedName("clean_effects")
	private int cleanEffects = 0;
	
	@SerializedName("visual_impaired")
	private int visualImpaired = 0;
	
	@SerializedName("hearing_impaired")
	private int hearingImpaired = 0;
	
	@SerializedName("forced")
	private int forced = 0;
	
	@SerializedName("karaoke")
	private int karaoke = 0;
	
	@SerializedName("lyrics")
	private int lyrics = 0;
	
	@SerializedName("comment")
	private int comment = 0;
	
	@SerializedName("original")
	private int original = 0;
	
	@SerializedName("dub")
	private int dub = 0;
	
	/**
	 * The JSON key is a Java keyword, so the field needs another name. Renaming the field is
	 * harmless, but changing the annotation string breaks the mapping.
	 */
	@SerializedName("default")
	private int defaultFlag = 0;

	public int getAttachedPic() {
		return attachedPic;
	}

	public int getCleanEffects() {
		return cleanEffects;
	}

	public int getComment() {
		return comment;
	}

	public int getDub() {
		return dub;
	}

	public int getForced() {
		return forced;
	}

	public int getHearingImpaired() {
		return hearingImpaired;
	}

	public int getKaraoke() {
		return karaoke;
	}

	public int getLyrics() {
		return lyrics;
	}

	public int getOriginal() {
		return original;
	}
	
	public int getDefaultFlag() {
		return defaultFlag;
	}

	public int getTimedThumbnails() {
		return timedThumbnails;
	}

	public int getVisualImpaired() {
		return visualImpaired;
	}

	public void setAttachedPic(int attachedPic) {
		this.attachedPic = attachedPic;
	}

	public void setCleanEffects(int cleanEffects) {
		this.cleanEffects = cleanEffects;
	}

	public void setComment(int comment) {
		this.comment = comment;
	}

	public void setDub(int dub) {
		this.dub = dub;
	}

	public void setForced(int forced) {
		this.forced = forced;
	}

	public void setHearingImpaired(int hearingImpaired) {
		this.hearingImpaired = hearingImpaired;
	}

	public void setKaraoke(int karaoke) {
		this.karaoke = karaoke;
	}

	public void setLyrics(int lyrics) {
		this.lyrics = lyrics;
	}

	public void setOriginal(int original) {
		this.original = original;
	}

	/**
	 * Sets the value that Gson reads and writes under the default key, not under a key named
	 * defaultFlag.
	 */
	public void setDefaultFlag(int defaultFlag) {
		this.defaultFlag = defaultFlag;
	}

	public void setTimedThumbnails(int timedThumbnails) {
		this.timedThumbnails = timedThumbnails;
	}

	public void setVisualImpaired(int visualImpaired) {
		this.visualImpaired = visualImpaired;
	}
}
