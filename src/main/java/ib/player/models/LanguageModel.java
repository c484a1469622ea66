package ib.player.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A language the app offers: its code, its name and its words. */
public class LanguageModel implements Serializable {
    @SerializedName("code")
    private String code = "";

    @SerializedName("name")
    private String name = "";

    @SerializedName("words")
    private WordModels words = new WordModels();

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public WordModels getWords() {
        return words;
    }
}
