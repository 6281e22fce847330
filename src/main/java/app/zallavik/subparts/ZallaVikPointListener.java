package app.zallavik.subparts;

/**
 * Single callback that receives the ZallaVikFragment it belongs to.
 */
public interface ZallaVikPointListener {

    void onZallaVikPointReady(ZallaVikFragment fragment);
}
