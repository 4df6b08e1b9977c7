/*
 * Value object of two ints and a skin string. Equality and hash cover all three fields, so equal
 * instances work as map keys. A default instance, such as the one OutboxConversation returns, has
 * both ints at 0 and a null skin.
 */
package pl.wp.pocztao2.data.model.pojo.conversation;

import java.util.Objects;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;

public class MailingInfo extends ApiCommunicationObject {

    private int cid;
    private int mid;
    private String skin;

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MailingInfo)) return false;
        final MailingInfo that = (MailingInfo) obj;
        return this.mid == that.mid && this.cid == that.cid && Objects.equals(this.skin,
                that.skin);
    }

    public int getCid() {
        return cid;
    }

    public int getMid() {
        return mid;
    }

    public String getSkin() {
        return skin;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mid, cid, skin);
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }
}
