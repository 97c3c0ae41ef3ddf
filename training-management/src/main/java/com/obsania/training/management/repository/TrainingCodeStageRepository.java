/*
 * Manages the stage links of training code versions: it lists them per version or per stage,
 * deletes one by its key, and filters a version's links down to stages of one department.
 */
package com.obsania.training.management.repository;

import com.obsania.training.management.model.TrainingCodeStage;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface TrainingCodeStageRepository extends JpaRepository<TrainingCodeStage, Long> {
    List<TrainingCodeStage> findByTrainingCodeIdAndTrainingCodeVersion(String trainingCodeId, int trainingCodeVersion);

    List<TrainingCodeStage> findByStageId(String stageId);

    @Transactional
    void deleteByTrainingCodeStageId(Long trainingCodeStageId);

    /**
     * The join to TrainingCode matches every version of the code, so a link row repeats once per
     * version. With versions 1 and 2, each link appears twice, and DISTINCT folds them back to
     * one. Links whose stage belongs to another department, or has no Stage row, are dropped.
     */
    @Query(value = "SELECT distinct tc.* FROM TrainingCode_Stage tc " +
            "INNER JOIN Stage s ON s.stage_id = tc.stage_id " +
            "INNER JOIN TrainingCode t ON t.training_code_id = tc.training_code_id " +
            "WHERE tc.training_code_id = :training_code_id " +
            "AND tc.training_code_version = :version " +
            "AND s.department_id = :department_id", nativeQuery = true)
    List<TrainingCodeStage> findByTrainingCodeIdAndVersionAndDepartment(@Param("training_code_id") String trainingCodeId,
                                                                        @Param("version") int version,
                                                                        @Param("department_id") String departmentId);
}
