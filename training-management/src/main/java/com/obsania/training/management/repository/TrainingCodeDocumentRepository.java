/*
 * Lists the document links of one training code version and removes single links by their
 * generated key; @Transactional on the delete lets it run without a caller transaction.
 */
package com.obsania.training.management.repository;

import com.obsania.training.management.model.TrainingCodeDocument;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface TrainingCodeDocumentRepository extends JpaRepository<TrainingCodeDocument, Long> {
    List<TrainingCodeDocument> findByTrainingCodeIdAndTrainingCodeVersion(String trainingCodeId, int trainingCodeVersion);

    @Transactional
    void deleteByTrainingCodeDocumentId(Long trainingCodeDocumentId);
}
