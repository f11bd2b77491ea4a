/*
 * Holds the named body keypoints of one person, each a BodyAnalysisPoint, plus three center points
 * for the shoulders, hips and elbows. The side and single keypoints are set only through setters,
 * and this class never creates them. Each center getter computes its point on the first call and
 * caches it in its field. When both side points score above 0.35, it averages their x and y and
 * gives the result a score of 0.4. Otherwise the cached point keeps zero coordinates and a zero
 * score. The center getters dereference both side points, so those must be set before the first
 * call.
 */
package com.tortelin.trainer.assistant.domain.posture.bodyAnalysis;

public class BodyPartsBean {

    private BodyAnalysisPoint top_head;
    private BodyAnalysisPoint neck;
    private BodyAnalysisPoint left_shoulder;
    private BodyAnalysisPoint right_shoulder;
    private BodyAnalysisPoint left_elbow;
    private BodyAnalysisPoint right_elbow;
    private BodyAnalysisPoint left_wrist;
    private BodyAnalysisPoint right_wrist;
    private BodyAnalysisPoint left_hip;
    private BodyAnalysisPoint right_hip;
    private BodyAnalysisPoint left_knee;
    private BodyAnalysisPoint right_knee;
    private BodyAnalysisPoint left_ankle;
    private BodyAnalysisPoint right_ankle;
    private BodyAnalysisPoint left_eye;
    private BodyAnalysisPoint right_eye;
    private BodyAnalysisPoint nose;
    private BodyAnalysisPoint left_ear;
    private BodyAnalysisPoint right_ear;
    private BodyAnalysisPoint left_mouth_corner;
    private BodyAnalysisPoint right_mouth_corner;
    /**
     * Filled by getCenter_hip on its first call unless setCenter_hip supplied a point first.
     */
    private BodyAnalysisPoint center_hip;
    /**
     * Filled by getCenter_shoulder on its first call unless setCenter_shoulder supplied a point
     * first.
     */
    private BodyAnalysisPoint center_shoulder;
    /**
     * Filled by getCenter_elbow on its first call unless setCenter_elbow supplied a point first.
     */
    private BodyAnalysisPoint center_elbow;

    // 两侧点可信时取中点
    public BodyAnalysisPoint getCenter_elbow() {
        // The point is computed only while the field is null. Once cached, later changes to the
        // elbow points do not move it.
        if (center_elbow == null) {
            center_elbow = new BodyAnalysisPoint();
            // Both scores must exceed 0.35 strictly. If either elbow scores exactly 0.35 or less,
            // the center stays at (0,0) with score 0, and that placeholder is cached too.
            if (getLeft_elbow().getScore() > 0.35 && getRight_elbow().getScore() > 0.35) {
                center_elbow.setScore(0.4d);
                // Example: left elbow at (100,200) and right elbow at (140,220), both scoring 0.6,
                // give a center at (120,210) with score 0.4.
                center_elbow.setX((getRight_elbow().getX() + getLeft_elbow().getX()) / 2);
                center_elbow.setY((getRight_elbow().getY() + getLeft_elbow().getY()) / 2);
            }
        }
        return center_elbow;
    }

    public BodyAnalysisPoint getCenter_hip() {
        // Cached like the elbow center: it is built once from the hips and is not recomputed until
        // setCenter_hip clears or replaces it.
        if (center_hip == null) {
            center_hip = new BodyAnalysisPoint();
            // Example: left hip at (80,400) scoring 0.9 and right hip at (120,410) scoring 0.3
            // fail the check on the right side, so the center keeps (0,0) and score 0.
            if (getLeft_hip().getScore() > 0.35 && getRight_hip().getScore() > 0.35) {
                center_hip.setScore(0.4d);
                // With both hips above 0.35, for instance at (80,400) and (120,410), the center
                // becomes (100,405) with the fixed score 0.4, whatever the actual side scores are.
                center_hip.setX((getRight_hip().getX() + getLeft_hip().getX()) / 2);
                center_hip.setY((getRight_hip().getY() + getLeft_hip().getY()) / 2);
            }
        }
        return center_hip;
    }

    public BodyAnalysisPoint getCenter_shoulder() {
        // Cached like the other centers: it is built once from the shoulders on the first call,
        // and later edits to either shoulder do not reach it.
        if (center_shoulder == null) {
            center_shoulder = new BodyAnalysisPoint();
            // Checks the right shoulder first. The whole condition still needs both shoulders to
            // be non-null, or the getter throws before caching anything.
            if (getRight_shoulder().getScore() > 0.35 && getLeft_shoulder().getScore() > 0.35) {
                center_shoulder.setScore(0.4d);
                // Example: shoulders at (90,150) and (150,160), both above 0.35, give a center at
                // (120,155).
                center_shoulder.setX((getRight_shoulder().getX() + getLeft_shoulder().getX()) / 2);
                center_shoulder.setY((getRight_shoulder().getY() + getLeft_shoulder().getY()) / 2);
            }

        }
        return center_shoulder;
    }

    public BodyAnalysisPoint getLeft_ankle() {
        return left_ankle;
    }

    public BodyAnalysisPoint getLeft_ear() {
        return left_ear;
    }

    public BodyAnalysisPoint getLeft_elbow() {
        return left_elbow;
    }

    public BodyAnalysisPoint getLeft_eye() {
        return left_eye;
    }

    public BodyAnalysisPoint getLeft_hip() {
        return left_hip;
    }

    public BodyAnalysisPoint getLeft_knee() {
        return left_knee;
    }

    public BodyAnalysisPoint getLeft_mouth_corner() {
        return left_mouth_corner;
    }

    public BodyAnalysisPoint getLeft_shoulder() {
        return left_shoulder;
    }

    public BodyAnalysisPoint getLeft_wrist() {
        return left_wrist;
    }

    public BodyAnalysisPoint getNeck() {
        return neck;
    }

    public BodyAnalysisPoint getNose() {
        return nose;
    }

    public BodyAnalysisPoint getRight_ankle() {
        return right_ankle;
    }

    public BodyAnalysisPoint getRight_ear() {
        return right_ear;
    }

    public BodyAnalysisPoint getRight_elbow() {
        return right_elbow;
    }

    public BodyAnalysisPoint getRight_eye() {
        return right_eye;
    }

    public BodyAnalysisPoint getRight_hip() {
        return right_hip;
    }

    public BodyAnalysisPoint getRight_knee() {
        return right_knee;
    }

    public BodyAnalysisPoint getRight_mouth_corner() {
        return right_mouth_corner;
    }

    public BodyAnalysisPoint getRight_shoulder() {
        return right_shoulder;
    }

    public BodyAnalysisPoint getRight_wrist() {
        return right_wrist;
    }

    public BodyAnalysisPoint getTop_head() {
        return top_head;
    }

    /**
     * Setting null clears the cached elbow center, so the next getCenter_elbow call recomputes it
     * from the current elbow points. Any other point is returned as given, without any score
     * check.
     */
    public void setCenter_elbow(BodyAnalysisPoint center_elbow) {
        this.center_elbow = center_elbow;
    }

    /**
     * Setting null makes the next getCenter_hip call recompute from the current hip points.
     * Otherwise the supplied point is kept and returned as is.
     */
    public void setCenter_hip(BodyAnalysisPoint center_hip) {
        this.center_hip = center_hip;
    }

    /**
     * Setting null makes the next getCenter_shoulder call recompute from the current shoulder
     * points. Otherwise the supplied point replaces the cache.
     */
    public void setCenter_shoulder(BodyAnalysisPoint center_shoulder) {
        this.center_shoulder = center_shoulder;
    }

    public void setLeft_ankle(BodyAnalysisPoint left_ankle) {
        this.left_ankle = left_ankle;
    }

    public void setLeft_ear(BodyAnalysisPoint left_ear) {
        this.left_ear = left_ear;
    }

    public void setLeft_elbow(BodyAnalysisPoint left_elbow) {
        this.left_elbow = left_elbow;
    }

    public void setLeft_eye(BodyAnalysisPoint left_eye) {
        this.left_eye = left_eye;
    }

    public void setLeft_hip(BodyAnalysisPoint left_hip) {
        this.left_hip = left_hip;
    }

    public void setLeft_knee(BodyAnalysisPoint left_knee) {
        this.left_knee = left_knee;
    }

    public void setLeft_mouth_corner(BodyAnalysisPoint left_mouth_corner) {
        this.left_mouth_corner = left_mouth_corner;
    }

    public void setLeft_shoulder(BodyAnalysisPoint left_shoulder) {
        this.left_shoulder = left_shoulder;
    }

    public void setLeft_wrist(BodyAnalysisPoint left_wrist) {
        this.left_wrist = left_wrist;
    }

    public void setNeck(BodyAnalysisPoint neck) {
        this.neck = neck;
    }

    public void setNose(BodyAnalysisPoint nose) {
        this.nose = nose;
    }

    public void setRight_ankle(BodyAnalysisPoint right_ankle) {
        this.right_ankle = right_ankle;
    }

    public void setRight_ear(BodyAnalysisPoint right_ear) {
        this.right_ear = right_ear;
    }

    public void setRight_elbow(BodyAnalysisPoint right_elbow) {
        this.right_elbow = right_elbow;
    }

    public void setRight_eye(BodyAnalysisPoint right_eye) {
        this.right_eye = right_eye;
    }

    public void setRight_hip(BodyAnalysisPoint right_hip) {
        this.right_hip = right_hip;
    }

    public void setRight_knee(BodyAnalysisPoint right_knee) {
        this.right_knee = right_knee;
    }

    public void setRight_mouth_corner(BodyAnalysisPoint right_mouth_corner) {
        this.right_mouth_corner = right_mouth_corner;
    }

    public void setRight_shoulder(BodyAnalysisPoint right_shoulder) {
        this.right_shoulder = right_shoulder;
    }

    public void setRight_wrist(BodyAnalysisPoint right_wrist) {
        this.right_wrist = right_wrist;
    }

    public void setTop_head(BodyAnalysisPoint top_head) {
        this.top_head = top_head;
    }
}
