/*
 * Event carrying a Certificate object; getCertificate returns the very reference the constructor
 * received, with no copy made.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.Certificate;

public class RefreshCertificateEvent {
    private Certificate certificate;

    public RefreshCertificateEvent(Certificate certificate) {
        this.certificate = certificate;
    }

    public Certificate getCertificate() {
        return certificate;
    }
}
