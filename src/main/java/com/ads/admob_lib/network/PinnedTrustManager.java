/*
 * Accepts a server TLS chain only if it leads, link by link, to a certificate signed by one
 * certificate loaded from the app assets. The constructor loads that certificate once into a
 * field, and checkServerTrusted reads only its public key. Client chains get no checks.
 */
package com.ads.admob_lib.network;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * 自定义认证类，使用 assets 中的证书公钥校验服务端证书
 */
public class PinnedTrustManager implements X509TrustManager {
    /**
     * Holds the certificate loaded by the constructor; only its public key is used during checks.
     */
    X509Certificate certificate;

    public PinnedTrustManager(Context context) throws IOException, CertificateException {
        this.certificate = this.loadCertificate(context);
    }

    private X509Certificate loadCertificate(Context context) throws IOException, CertificateException {
        // The asset name is fixed. If the file is missing, open throws IOException, which
        // propagates out of the constructor.
        InputStream mySslPublicKeyFile = context.getAssets().open("tb_com.cer");
        X509Certificate mySslPublicKey = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(mySslPublicKeyFile);
        mySslPublicKeyFile.close();
        return mySslPublicKey;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
    }

    /**
     * check远端证书是否有效，包括证书是否过期，签名是否通过，公钥验证
     *
     * @param x509Certificates 远端证书
     * @param s                加密算法
     * @throws CertificateException 验证失败，抛出证书验证失败的异常
     */
    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        // A null or empty chain is rejected before any other check runs.
        if (x509Certificates == null || x509Certificates.length <= 0) {
            throw new CertificateException("服务端证书验证失败");
        }

        // checkValidity throws a CertificateException subclass, so one entry outside its dates
        // fails the whole chain, even an entry after the pinned link.
        for (X509Certificate certificate : x509Certificates) {
            //检查证书是否过期
            certificate.checkValidity();
        }

        // 证书链须从服务端证书起逐级签名，直至某一证书由本地证书的公钥签名
        boolean verified = false;
        // For the chain [leaf, inter, root], each entry is tested against the pinned key in turn.
        // The walk moves from leaf to inter only if leaf is signed by inter, and from inter to
        // root only if inter is signed by root.
        for (int i = 0; i < x509Certificates.length; i++) {
            if (isSignedBy(x509Certificates[i], this.certificate.getPublicKey())) {
                verified = true;
                break;
            }
            // The walk stops at the first broken link or at the end of the chain, and verified
            // stays false.
            if (i + 1 >= x509Certificates.length
                    || !isSignedBy(x509Certificates[i], x509Certificates[i + 1].getPublicKey())) {
                break;
            }
        }
        if (!verified) {
            throw new CertificateException("服务端证书验证失败");
        }
    }

    /**
     * Algorithm, key, provider or signature failures map to false, while other
     * CertificateExceptions from verify propagate.
     */
    private static boolean isSignedBy(X509Certificate certificate, PublicKey key) throws CertificateException {
        try {
            certificate.verify(key);
            return true;
        } catch (NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException | SignatureException ex) {
            return false;
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // An empty array advertises no accepted issuers.
        return new X509Certificate[0];
    }

}
