/*
 * Role bit flags: GRANT_ADMIN is ADMIN | TRAINER, which is 2 | 1 = 3.
 */
package com.tortelin.trainer.assistant.enums;

public class ClubTrainerType {
    public static final Integer TRAINER = 1;// 0001
    public static final Integer ADMIN = 2;// 0010
    public static final Integer GRANT_ADMIN = ADMIN | TRAINER;// 0011
}
