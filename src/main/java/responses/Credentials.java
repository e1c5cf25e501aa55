package responses;

import com.google.gson.annotations.SerializedName;

/**
 * VPN credentials as the partner API provides them.
 */
public class Credentials extends BaseResponse {

    private String username;
    private String password;
    @SerializedName("expire_time")
    private long expireTime;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public String toString() {
        return "Credentials{username=" + username + ", expireTime=" + expireTime + "}";
    }
}
