package com.tortelin.trainer.assistant.domain.reservation;

/**
 * A legend row of a reservation pie chart. The app only names the type: PieDescAdapter lists
 * rows of it and reads nothing from them.
 */
public class PieDesc {
}
