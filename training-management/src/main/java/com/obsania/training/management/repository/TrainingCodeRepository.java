/*
 * Reads and deletes training code versions, and collects all version numbers stored for one code
 * id.
 */
package com.obsania.training.management.repository;

import com.obsania.training.management.model.TrainingCode;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface TrainingCodeRepository extends JpaRepository<TrainingCode, Long> {
    List<TrainingCode> findAll();
    TrainingCode findByTrainingCodeIdAndVersion(String trainingCodeId, int version);

    List<TrainingCode> findTrainingCodeByDepartmentId(String departmentId);

    /**
     * Returns the count of removed rows, which is 0 if that version does not exist.
     */
    @Transactional
    Long deleteByTrainingCodeIdAndVersion(String trainingCodeId, int version);

    /**
     * There is no ORDER BY, so the versions come back in whatever order the database yields; an
     * unknown id gives an empty list.
     */
    @Query("SELECT version FROM TrainingCode WHERE training_code_id = ?1")
    List<Integer> getVersionByTrainingCodeId(String trainingCodeId);


}
