/*
 * Holds one trainee body-check record and moves it three ways: to a form through the getters, to
 * the server through parse, and across Android components through writeToParcel and the Parcel
 * constructor. Every getter of a graded or nested part creates an empty object on first call and
 * keeps it in the field, so later calls return that same instance for editing. parse reads the
 * fields directly instead, so parts never touched stay out of the request. getVals flattens the
 * record into the value list of a results screen, and the two Parcel methods must keep one shared
 * field order.
 */
package com.tortelin.trainer.assistant.domain.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.tortelin.trainer.assistant.enums.SexType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 身体测试记录 as the server returns it (GET .../bodycheck/%d/v2/%d): the trainee's base data, the
 * graded values (CheckGrade: value, grade and ranges), the girth/blood pressure/photos and the
 * linked device reports. The graded parts and the nested objects are never null: a new record, or
 * one sent without them, gets empty ones on first read, so a form can fill them in.
 */
public class TraineeBodyCheck implements Parcelable {
    /**
     * Boxed ids and numbers stay null when unknown; parse then omits them and the Parcel keeps the
     * null.
     */
    private Long id;
    private Long traineeId;
    private String name;
    private String phone;
    private String traineePhoto;
    private Integer sex;
    private Integer age;
    private String birthday;
    private Double height;
    /**
     * The ten graded fields stay null until their getter, a setter or the Parcel constructor
     * assigns them.
     */
    private CheckGrade weight;//体重
    private CheckGrade bmi;//体质指数
    private CheckGrade whr;//腰臀比
    private CheckGrade pbf;//体脂率
    private CheckGrade fat;//脂肪量
    private CheckGrade muscle;//肌肉量
    private CheckGrade smm;//骨骼肌
    private CheckGrade mmr;//肌肉率
    private CheckGrade bmr;//基础代谢率
    private CheckGrade bwr;//水分率
    private BodyDimension girth;//围度、血压、心率和体态照片
    private BodyComposition bodyComposition;//人体成分
    private BodyIdealShape idealShape;//理想体型
    private BodyShape shape;//体型
    private String compositionPhoto;//人体成分报告照片
    private String recordDate;//测试日期 yyyy-MM-dd
    private Long inbodyRptId;
    private String inbodyRptUrl;
    private Long yjRptId;
    private String yjRptUrl;
    private Long wsRptId;
    /**
     * Primitive, so it is false unless set, and parse sends it in every case, unlike the boxed
     * fields.
     */
    private boolean comprehensive;//是否综合测试中的身体测试

    public TraineeBodyCheck() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    /**
     * Creates and stores an empty CheckGrade when none is held, so callers can set the value
     * without a null check. The stored instance is what parse and writeToParcel later see; an
     * empty one has a null value, which parse leaves out.
     */
    public CheckGrade getWeight() {
        if (weight == null) {
            weight = new CheckGrade();
        }
        return weight;
    }

    /**
     * Replaces the held grade; passing null resets it, and the next getWeight call makes a fresh
     * empty one.
     */
    public void setWeight(CheckGrade weight) {
        this.weight = weight;
    }

    /**
     * Same lazy creation as getWeight; the other graded getters below follow it.
     */
    public CheckGrade getBmi() {
        if (bmi == null) {
            bmi = new CheckGrade();
        }
        return bmi;
    }

    public CheckGrade getWhr() {
        if (whr == null) {
            whr = new CheckGrade();
        }
        return whr;
    }

    public CheckGrade getPbf() {
        if (pbf == null) {
            pbf = new CheckGrade();
        }
        return pbf;
    }

    public CheckGrade getFat() {
        if (fat == null) {
            fat = new CheckGrade();
        }
        return fat;
    }

    public CheckGrade getMuscle() {
        if (muscle == null) {
            muscle = new CheckGrade();
        }
        return muscle;
    }

    public CheckGrade getSmm() {
        if (smm == null) {
            smm = new CheckGrade();
        }
        return smm;
    }

    public CheckGrade getMmr() {
        if (mmr == null) {
            mmr = new CheckGrade();
        }
        return mmr;
    }

    public CheckGrade getBmr() {
        if (bmr == null) {
            bmr = new CheckGrade();
        }
        return bmr;
    }

    public CheckGrade getBwr() {
        if (bwr == null) {
            bwr = new CheckGrade();
        }
        return bwr;
    }

    /**
     * Created the same way, but unlike the graded parts parse sends girth as a whole object, so
     * once this getter has run on a record an empty BodyDimension goes into the map instead of the
     * key being left out.
     */
    public BodyDimension getGirth() {
        if (girth == null) {
            girth = new BodyDimension();
        }
        return girth;
    }

    /**
     * Same behaviour as getGirth: after the first call parse includes the object even if none of
     * its values were set.
     */
    public BodyComposition getBodyComposition() {
        if (bodyComposition == null) {
            bodyComposition = new BodyComposition();
        }
        return bodyComposition;
    }

    /**
     * Passing null makes parse leave the bodyComposition key out until the getter recreates it.
     */
    public void setBodyComposition(BodyComposition bodyComposition) {
        this.bodyComposition = bodyComposition;
    }

    /**
     * idealShape and shape are not part of parse's map; they only travel in the Parcel, and this
     * getter spares readers a null.
     */
    public BodyIdealShape getIdealShape() {
        if (idealShape == null) {
            idealShape = new BodyIdealShape();
        }
        return idealShape;
    }

    public BodyShape getShape() {
        if (shape == null) {
            shape = new BodyShape();
        }
        return shape;
    }

    public String getCompositionPhoto() {
        return compositionPhoto;
    }

    public void setCompositionPhoto(String compositionPhoto) {
        this.compositionPhoto = compositionPhoto;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public Long getInbodyRptId() {
        return inbodyRptId;
    }

    public void setInbodyRptId(Long inbodyRptId) {
        this.inbodyRptId = inbodyRptId;
    }

    public String getInbodyRptUrl() {
        return inbodyRptUrl;
    }

    public void setInbodyRptUrl(String inbodyRptUrl) {
        this.inbodyRptUrl = inbodyRptUrl;
    }

    public Long getYjRptId() {
        return yjRptId;
    }

    public void setYjRptId(Long yjRptId) {
        this.yjRptId = yjRptId;
    }

    public String getYjRptUrl() {
        return yjRptUrl;
    }

    public void setYjRptUrl(String yjRptUrl) {
        this.yjRptUrl = yjRptUrl;
    }

    public Long getWsRptId() {
        return wsRptId;
    }

    public void setWsRptId(Long wsRptId) {
        this.wsRptId = wsRptId;
    }

    /**
     * There is no getter; the flag leaves the object only through parse and writeToParcel.
     */
    public void setComprehensive(boolean comprehensive) {
        this.comprehensive = comprehensive;
    }

    /**
     * The body of an add request: the entered values only. Each graded part is sent as its plain
     * value (weight, bmi, whr …), because the server grades them again; the nested girth and body
     * composition go as they are. Absent values are left out.
     */
    public static Map<String, Object> parse(TraineeBodyCheck check) {
        // LinkedHashMap keeps the keys in the order they are put, so the body lists them as
        // written below.
        Map<String, Object> map = new LinkedHashMap<>();
        // A null record gives an empty map rather than an exception.
        if (check == null) {
            return map;
        }
        // Fields are read directly, not through the getters, so building the body never creates
        // empty parts as a side effect.
        putIfNotNull(map, "id", check.id);
        putIfNotNull(map, "traineeId", check.traineeId);
        putIfNotNull(map, "name", check.name);
        putIfNotNull(map, "phone", check.phone);
        putIfNotNull(map, "traineePhoto", check.traineePhoto);
        putIfNotNull(map, "sex", check.sex);
        putIfNotNull(map, "age", check.age);
        putIfNotNull(map, "birthday", check.birthday);
        putIfNotNull(map, "height", check.height);
        // Each graded part sends only its value: a null part and a part whose value is null both
        // leave the key out. Example: weight holding 65.5 puts weight=65.5, while a bmi never
        // touched puts nothing.
        putIfNotNull(map, "weight", check.weight == null ? null : check.weight.getValue());
        putIfNotNull(map, "bmi", check.bmi == null ? null : check.bmi.getValue());
        putIfNotNull(map, "whr", check.whr == null ? null : check.whr.getValue());
        putIfNotNull(map, "pbf", check.pbf == null ? null : check.pbf.getValue());
        putIfNotNull(map, "fat", check.fat == null ? null : check.fat.getValue());
        putIfNotNull(map, "muscle", check.muscle == null ? null : check.muscle.getValue());
        putIfNotNull(map, "smm", check.smm == null ? null : check.smm.getValue());
        putIfNotNull(map, "mmr", check.mmr == null ? null : check.mmr.getValue());
        putIfNotNull(map, "bmr", check.bmr == null ? null : check.bmr.getValue());
        putIfNotNull(map, "bwr", check.bwr == null ? null : check.bwr.getValue());
        // Whether girth and bodyComposition appear depends only on whether the field is null, not
        // on whether the object holds any values.
        putIfNotNull(map, "girth", check.girth);
        putIfNotNull(map, "bodyComposition", check.bodyComposition);
        putIfNotNull(map, "compositionPhoto", check.compositionPhoto);
        putIfNotNull(map, "recordDate", check.recordDate);
        putIfNotNull(map, "inbodyRptId", check.inbodyRptId);
        putIfNotNull(map, "inbodyRptUrl", check.inbodyRptUrl);
        putIfNotNull(map, "yjRptId", check.yjRptId);
        putIfNotNull(map, "yjRptUrl", check.yjRptUrl);
        putIfNotNull(map, "wsRptId", check.wsRptId);
        // Put without the null check because a boolean cannot be null.
        map.put("comprehensive", check.comprehensive);
        return map;
    }

    /**
     * Used by parse so that a missing value means an absent key, never a key mapped to null.
     */
    private static void putIfNotNull(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * The values of the measurement list, in the order of BodyCheckResultAdapter's labels: height,
     * weight, blood pressure ("systolic/diastolic", null when neither is known), heart rate, then
     * the girths. Female lists also hold the lower bust (after the bust) and the lower abdomen
     * (after the waist).
     */
    public static List<Object> getVals(TraineeBodyCheck check, Integer sex) {
        // Reads through the getters, so calling this on a record without weight or girth stores
        // empty ones on it and yields null entries instead of throwing; check itself must not be
        // null.
        List<Object> vals = new ArrayList<>();
        BodyDimension girth = check.getGirth();
        // A null sex counts as not female and gives the shorter list.
        boolean female = sex != null && sex == SexType.Female.value();
        vals.add(check.getHeight());
        vals.add(check.getWeight().getValue());
        // Blood pressure is one text entry. It is null only when both readings are missing; one
        // missing side shows as --, e.g. systolic 120 with no diastolic gives 120/--.
        if (girth.getSystolicPressure() == null && girth.getDiastolicPressure() == null) {
            vals.add(null);
        } else {
            vals.add((girth.getSystolicPressure() == null ? "--" : girth.getSystolicPressure().toString())
                    + "/" + (girth.getDiastolicPressure() == null ? "--" : girth.getDiastolicPressure().toString()));
        }
        vals.add(girth.getBpm());
        vals.add(girth.getBust());
        // Placed right after the bust so positions line up with the female labels; a male list has
        // 14 entries, a female one 16.
        if (female) {
            vals.add(girth.getLowerBust());
        }
        vals.add(girth.getShoulder());
        vals.add(girth.getWaistline());
        // Second female-only entry, between the waistline and the hipline.
        if (female) {
            vals.add(girth.getLowerAbdomen());
        }
        vals.add(girth.getHipline());
        vals.add(girth.getLeftUpArmGirth());
        vals.add(girth.getRightUpArmGirth());
        vals.add(girth.getLeftThighGirth());
        vals.add(girth.getRightThighGirth());
        vals.add(girth.getLeftCalfGirth());
        vals.add(girth.getRightCalfGirth());
        return vals;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must match the reads in the Parcel constructor one for one; a new field has to go
        // in at the same position in both methods.
        dest.writeValue(this.id);
        dest.writeValue(this.traineeId);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.traineePhoto);
        dest.writeValue(this.sex);
        dest.writeValue(this.age);
        dest.writeString(this.birthday);
        dest.writeValue(this.height);
        // writeParcelable writes a null marker for a part never created, so a null field comes
        // back null and the getter recreates it on demand.
        dest.writeParcelable(this.weight, flags);
        dest.writeParcelable(this.bmi, flags);
        dest.writeParcelable(this.whr, flags);
        dest.writeParcelable(this.pbf, flags);
        dest.writeParcelable(this.fat, flags);
        dest.writeParcelable(this.muscle, flags);
        dest.writeParcelable(this.smm, flags);
        dest.writeParcelable(this.mmr, flags);
        dest.writeParcelable(this.bmr, flags);
        dest.writeParcelable(this.bwr, flags);
        dest.writeParcelable(this.girth, flags);
        dest.writeParcelable(this.bodyComposition, flags);
        dest.writeParcelable(this.idealShape, flags);
        dest.writeParcelable(this.shape, flags);
        dest.writeString(this.compositionPhoto);
        dest.writeString(this.recordDate);
        dest.writeValue(this.inbodyRptId);
        dest.writeString(this.inbodyRptUrl);
        dest.writeValue(this.yjRptId);
        dest.writeString(this.yjRptUrl);
        dest.writeValue(this.wsRptId);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.comprehensive ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the order writeToParcel wrote; each boxed value is cast back from readValue, so a
     * change in order on one side only would mix up or break the fields.
     */
    protected TraineeBodyCheck(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.traineeId = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.phone = in.readString();
        this.traineePhoto = in.readString();
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.age = (Integer) in.readValue(Integer.class.getClassLoader());
        this.birthday = in.readString();
        this.height = (Double) in.readValue(Double.class.getClassLoader());
        // Each nested part is read with its own class's loader so that its CREATOR can be found.
        this.weight = in.readParcelable(CheckGrade.class.getClassLoader());
        this.bmi = in.readParcelable(CheckGrade.class.getClassLoader());
        this.whr = in.readParcelable(CheckGrade.class.getClassLoader());
        this.pbf = in.readParcelable(CheckGrade.class.getClassLoader());
        this.fat = in.readParcelable(CheckGrade.class.getClassLoader());
        this.muscle = in.readParcelable(CheckGrade.class.getClassLoader());
        this.smm = in.readParcelable(CheckGrade.class.getClassLoader());
        this.mmr = in.readParcelable(CheckGrade.class.getClassLoader());
        this.bmr = in.readParcelable(CheckGrade.class.getClassLoader());
        this.bwr = in.readParcelable(CheckGrade.class.getClassLoader());
        this.girth = in.readParcelable(BodyDimension.class.getClassLoader());
        this.bodyComposition = in.readParcelable(BodyComposition.class.getClassLoader());
        this.idealShape = in.readParcelable(BodyIdealShape.class.getClassLoader());
        this.shape = in.readParcelable(BodyShape.class.getClassLoader());
        this.compositionPhoto = in.readString();
        this.recordDate = in.readString();
        this.inbodyRptId = (Long) in.readValue(Long.class.getClassLoader());
        this.inbodyRptUrl = in.readString();
        this.yjRptId = (Long) in.readValue(Long.class.getClassLoader());
        this.yjRptUrl = in.readString();
        this.wsRptId = (Long) in.readValue(Long.class.getClassLoader());
        this.comprehensive = in.readByte() != 0;
    }

    /**
     * Used by Parcel readers to rebuild a record and to size arrays of records.
     */
    public static final Creator<TraineeBodyCheck> CREATOR = new Creator<TraineeBodyCheck>() {
        @Override
        public TraineeBodyCheck createFromParcel(Parcel source) {
            return new TraineeBodyCheck(source);
        }

        @Override
        public TraineeBodyCheck[] newArray(int size) {
            return new TraineeBodyCheck[size];
        }
    };
}
