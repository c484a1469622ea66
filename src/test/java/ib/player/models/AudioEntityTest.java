/*
 * Deserializes a JSON sample into AudioEntity with Gson, checking that snake-case keys reach the
 * matching getters and that keys missing from the JSON leave the field defaults.
 */
package ib.player.models;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class AudioEntityTest {
    @Test
    public void gsonMapsAnnotatedKeysAndKeepsDefaults() {
        AudioEntity audio = new Gson().fromJson(
                "{\"bit_rate\":\"128000\",\"codec_name\":\"aac\",\"channels\":2,"
                        + "\"tags\":{},\"disposition\":{\"default\":1}}", AudioEntity.class);
        assertEquals("128000", audio.getBitRate());
        assertEquals("aac", audio.getCodecName());
        assertEquals(2, audio.getChannels());
        assertEquals(1, audio.getDisposition().getDefaultFlag());
        // Neither of these keys appears in the JSON above.
        assertEquals("", audio.getSampleRate());
        assertEquals(0, audio.getBitsPerSample());
    }
}
