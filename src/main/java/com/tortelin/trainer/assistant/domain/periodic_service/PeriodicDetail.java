/*
 * Groups the club, the periodic report and the trainer that belong to one report view. It only
 * stores and returns them; no field is checked or defaulted, so each may be null.
 */
package com.tortelin.trainer.assistant.domain.periodic_service;

import com.tortelin.trainer.assistant.domain.Club;
import com.tortelin.trainer.assistant.domain.Trainer;

public class PeriodicDetail {
    Club club;
    PeriodicReport report;
    Trainer trainer;

    public Club getClub() {
        return club;
    }

    public PeriodicReport getReport() {
        return report;
    }

    public Trainer getTrainer() {
        return trainer;
    }

    public void setClub(Club club) {
        this.club = club;
    }

    public void setReport(PeriodicReport report) {
        this.report = report;
    }

    public void setTrainer(Trainer trainer) {
        this.trainer = trainer;
    }
}
