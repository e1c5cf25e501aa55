package responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import user.ServerEntry;

/**
 * VPN credentials as the partner API provides them.
 */
public class Credentials extends BaseResponse {

    private String username;
    private String password;
    /**
     * Gson reads this from "expire_time". If the answer lacks it, it stays 0.
     */
    @SerializedName("expire_time")
    private long expireTime;
    private List<ServerEntry> servers;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public List<ServerEntry> getServers() {
        return servers;
    }

    /**
     * Keeps the password and the server list out of the text.
     */
    @Override
    public String toString() {
        return "Credentials{username=" + username + ", expireTime=" + expireTime + "}";
    }
}
