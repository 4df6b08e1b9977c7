package pl.wp.pocztao2.data.model.pojo.signature;

/**
 * The user's e-mail footer, as the signature endpoint reads and writes it.
 */
public class Signature {

    private String signature;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
