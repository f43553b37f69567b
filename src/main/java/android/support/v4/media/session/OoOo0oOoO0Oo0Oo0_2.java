package android.support.v4.media.session;

/**
 * The writer that DiskCacheWrapper.put2 takes: the DataEncoder, the data and the EncodeOptions.
 */
public final class OoOo0oOoO0Oo0Oo0_2 {
    public final Object OoOo0oO0o0o0oOo0;
    public final Object oOo0oO0o0O0O0Oo0;
    public final Object oOoO0OoO0oOo0oOo;

    public OoOo0oOoO0Oo0Oo0_2(Object OoOo0oO0o0o0oOo0, Object oOo0oO0o0O0O0Oo0, Object oOoO0OoO0oOo0oOo) {
        this.OoOo0oO0o0o0oOo0 = OoOo0oO0o0o0oOo0;
        this.oOo0oO0o0O0O0Oo0 = oOo0oO0o0O0O0Oo0;
        this.oOoO0OoO0oOo0oOo = oOoO0OoO0oOo0oOo;
    }
}
