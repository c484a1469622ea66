package ib.player.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The media service's answer for this device: its playlists, services, expiry and licence state. */
public class AppInfoModel implements Serializable {
    @SerializedName("mac_address")
    private String macAddress = "";

    @SerializedName("expire_date")
    private String expiredDate = "";

    @SerializedName("activated")
    private boolean activated = false;

    @SerializedName("version_code")
    private int versionCode = 0;

    @SerializedName("urls")
    private List<UrlModel> result = new ArrayList<>();

    @SerializedName("services")
    private List<ServiceModel> services = new ArrayList<>();

    public String getMacAddress() {
        return macAddress;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public boolean isActivated() {
        return activated;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /** Never null: a missing list reads as empty. */
    public List<UrlModel> getResult() {
        if (result == null) result = new ArrayList<>();
        return result;
    }

    public void setResult(List result) {
        this.result = result;
    }

    public List<ServiceModel> getServices() {
        return services;
    }

    /** One playlist: an Xtream get.php link or a plain M3U link. Id "0" is the built-in playlist. */
    public static class UrlModel implements Serializable {
        @SerializedName("id")
        private String id = "";

        @SerializedName("name")
        private String name = "";

        @SerializedName("url")
        private String url = "";

        @SerializedName("is_protected")
        private String is_protected = "0";

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIs_protected() {
            return is_protected == null ? "0" : is_protected;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** A portal the service offers: its title and host URL. */
    public static class ServiceModel implements Serializable {
        @SerializedName("title")
        private String title = "";

        @SerializedName("url")
        private String url = "";

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
