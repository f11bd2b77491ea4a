/*
 * Plain holder for one comment on a diet record: who wrote it, their name and photo, an optional
 * emoji code and the text. Fields are set one by one through setters; only name, emoji and coment
 * can be read back.
 */
package com.tortelin.trainer.assistant.domain.diet;

/**
 * A trainer's comment on a diet record.
 */
public class DietComentLight {
    private Long id;
    private Long accountId;//commenter's trainer id
    private String name;
    private String photo;
    private Integer emoji;//0 general, 1 smile, other bad; null none
    private String coment;

    public DietComentLight() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Integer getEmoji() {
        return emoji;
    }

    public void setEmoji(Integer emoji) {
        this.emoji = emoji;
    }

    public String getComent() {
        return coment;
    }

    public void setComent(String coment) {
        this.coment = coment;
    }
}
